/*
 * Gives GeckoLib the files for ErrorEntity, reusing the swordslash animation and geometry that
 * other models such as MegaErrorModel also return.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.ErrorEntity;

import software.bernie.geckolib.model.GeoModel;

public class ErrorModel extends GeoModel<ErrorEntity> {
	@Override
	public ResourceLocation getAnimationResource(ErrorEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ErrorEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ErrorEntity entity) {
		// Texture path from getTexture() per call: "abc" becomes textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
