/*
 * Gives GeckoLib the a_piece_of_snake animation and geometry files for ApieceofsnakeEntity.
 * LightningAttackModel and QuakeentityModel return the same two files.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;

import software.bernie.geckolib.model.GeoModel;

public class ApieceofsnakeModel extends GeoModel<ApieceofsnakeEntity> {
	@Override
	public ResourceLocation getAnimationResource(ApieceofsnakeEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/a_piece_of_snake.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ApieceofsnakeEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/a_piece_of_snake.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ApieceofsnakeEntity entity) {
		// The texture path is rebuilt on each call from getTexture(), for example "abc" →
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
