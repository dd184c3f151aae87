/*
 * Maps a GuardianofcausalityEntity to its GeckoLib resources in the the_cosmic_spokespersons
 * namespace. Only the texture depends on the entity.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;

import software.bernie.geckolib.model.GeoModel;

/**
 * Uses the guardianofcausality geometry and animation files.
 */
public class GuardianofcausalityModel extends GeoModel<GuardianofcausalityEntity> {
	@Override
	public ResourceLocation getAnimationResource(GuardianofcausalityEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/guardianofcausality.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(GuardianofcausalityEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/guardianofcausality.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(GuardianofcausalityEntity entity) {
		// Read from the entity on each call, so a texture value t resolves to
		// textures/entities/t.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
