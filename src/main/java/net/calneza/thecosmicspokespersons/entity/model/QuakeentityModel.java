/*
 * Gives GeckoLib the files for QuakeentityEntity, reusing the a_piece_of_snake animation and
 * geometry shared with ApieceofsnakeModel and LightningAttackModel.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.QuakeentityEntity;

import software.bernie.geckolib.model.GeoModel;

public class QuakeentityModel extends GeoModel<QuakeentityEntity> {
	@Override
	public ResourceLocation getAnimationResource(QuakeentityEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/a_piece_of_snake.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QuakeentityEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/a_piece_of_snake.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QuakeentityEntity entity) {
		// The texture is built per call from getTexture(), for example "abc" →
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
