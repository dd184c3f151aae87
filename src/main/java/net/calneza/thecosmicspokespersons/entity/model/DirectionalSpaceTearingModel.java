/*
 * Gives GeckoLib the files for DirectionalSpaceTearingEntity. The animation and geometry are the
 * shared swordslash files, so only the texture sets this entity apart from others that use them.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.DirectionalSpaceTearingEntity;

import software.bernie.geckolib.model.GeoModel;

public class DirectionalSpaceTearingModel extends GeoModel<DirectionalSpaceTearingEntity> {
	@Override
	public ResourceLocation getAnimationResource(DirectionalSpaceTearingEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DirectionalSpaceTearingEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DirectionalSpaceTearingEntity entity) {
		// The texture is rebuilt on each call from getTexture(), for example "abc" →
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
