/*
 * Gives GeckoLib the debris animation and geometry files for DebrisEntity, plus a texture the
 * entity names itself.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.DebrisEntity;

import software.bernie.geckolib.model.GeoModel;

public class DebrisModel extends GeoModel<DebrisEntity> {
	@Override
	public ResourceLocation getAnimationResource(DebrisEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/debris.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DebrisEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/debris.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DebrisEntity entity) {
		// The path is built from getTexture() on each call, so "abc" resolves to
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
