/*
 * Points GeckoLib at the swordslash geometry and animation files and a per-entity texture when
 * rendering SpatialFragmentEntity.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.SpatialFragmentEntity;

import software.bernie.geckolib.model.GeoModel;

public class SpatialFragmentModel extends GeoModel<SpatialFragmentEntity> {
	@Override
	public ResourceLocation getAnimationResource(SpatialFragmentEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SpatialFragmentEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SpatialFragmentEntity entity) {
		// The texture name is read from the entity on every call, so two fragments returning
		// different getTexture() values draw with different PNGs under textures/entities/.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
