/*
 * Gives GeckoLib the bowoffate animation and geometry files for BowOfFateEntity, plus a texture
 * named by the entity itself.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.BowOfFateEntity;

import software.bernie.geckolib.model.GeoModel;

public class BowOfFateModel extends GeoModel<BowOfFateEntity> {
	@Override
	public ResourceLocation getAnimationResource(BowOfFateEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/bowoffate.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BowOfFateEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/bowoffate.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BowOfFateEntity entity) {
		// The texture file comes from getTexture() on each call, so "abc" gives
		// textures/entities/abc.png, and the texture can differ between entities.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
