/*
 * Gives GeckoLib the animation, geometry and texture files for AntimatterBallEntity. The
 * swordslash animation and geometry are also returned by other models, such as ErrorModel.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.AntimatterBallEntity;

import software.bernie.geckolib.model.GeoModel;

public class AntimatterBallModel extends GeoModel<AntimatterBallEntity> {
	@Override
	public ResourceLocation getAnimationResource(AntimatterBallEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(AntimatterBallEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(AntimatterBallEntity entity) {
		// Path built from getTexture() on each call: a value of "abc" gives
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
