/*
 * Gives GeckoLib the sword_man_csdy animation and geometry files for CsdyEntity, plus a texture
 * the entity names itself.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.CsdyEntity;

import software.bernie.geckolib.model.GeoModel;

public class CsdyModel extends GeoModel<CsdyEntity> {
	@Override
	public ResourceLocation getAnimationResource(CsdyEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/sword_man_csdy.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CsdyEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/sword_man_csdy.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(CsdyEntity entity) {
		// The path is built per call from getTexture(): a value "abc" resolves to
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
