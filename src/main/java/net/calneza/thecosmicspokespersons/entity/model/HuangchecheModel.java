/*
 * Gives GeckoLib the huangcheche animation and geometry files for HuangchecheEntity, with a
 * texture that the entity names itself.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.HuangchecheEntity;

import software.bernie.geckolib.model.GeoModel;

public class HuangchecheModel extends GeoModel<HuangchecheEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuangchecheEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/huangcheche.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuangchecheEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/huangcheche.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HuangchecheEntity entity) {
		// The path is built from getTexture() on every call: the value "abc" resolves to
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
