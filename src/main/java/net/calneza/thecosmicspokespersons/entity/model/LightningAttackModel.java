/*
 * Gives GeckoLib the files for LightningAttackEntity, reusing the a_piece_of_snake animation and
 * geometry that ApieceofsnakeModel also returns.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.LightningAttackEntity;

import software.bernie.geckolib.model.GeoModel;

public class LightningAttackModel extends GeoModel<LightningAttackEntity> {
	@Override
	public ResourceLocation getAnimationResource(LightningAttackEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/a_piece_of_snake.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LightningAttackEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/a_piece_of_snake.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LightningAttackEntity entity) {
		// The texture path follows getTexture() on each call, so "abc" resolves to
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
