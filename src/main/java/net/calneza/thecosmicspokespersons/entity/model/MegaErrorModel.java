/*
 * Gives GeckoLib the files for MegaErrorEntity, using the swordslash animation and geometry shared
 * with ErrorModel and others.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.MegaErrorEntity;

import software.bernie.geckolib.model.GeoModel;

public class MegaErrorModel extends GeoModel<MegaErrorEntity> {
	@Override
	public ResourceLocation getAnimationResource(MegaErrorEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MegaErrorEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MegaErrorEntity entity) {
		// Built from getTexture() on each call: a value of "abc" yields textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
