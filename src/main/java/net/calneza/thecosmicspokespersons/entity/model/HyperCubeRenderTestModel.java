/*
 * Gives GeckoLib the files for HyperCubeRenderTestEntity, reusing the swordslash animation and
 * geometry also returned by other models such as PhysicsTestModel; only the texture is the
 * entity's own.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.HyperCubeRenderTestEntity;

import software.bernie.geckolib.model.GeoModel;

public class HyperCubeRenderTestModel extends GeoModel<HyperCubeRenderTestEntity> {
	@Override
	public ResourceLocation getAnimationResource(HyperCubeRenderTestEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HyperCubeRenderTestEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(HyperCubeRenderTestEntity entity) {
		// The texture is built per call from getTexture(), for example "abc" →
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
