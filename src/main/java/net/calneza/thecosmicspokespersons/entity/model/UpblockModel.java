/*
 * Resolves GeckoLib resources for UpblockEntity, using the a_piece_of_snake geometry and animation
 * files.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.UpblockEntity;

import software.bernie.geckolib.model.GeoModel;

public class UpblockModel extends GeoModel<UpblockEntity> {
	@Override
	public ResourceLocation getAnimationResource(UpblockEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/a_piece_of_snake.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(UpblockEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/a_piece_of_snake.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(UpblockEntity entity) {
		// The folder and ".png" suffix are added here, so getTexture() must return a bare name
		// such as "abc", not a path or a file name.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
