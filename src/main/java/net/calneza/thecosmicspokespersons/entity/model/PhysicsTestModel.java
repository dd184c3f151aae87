/*
 * Gives GeckoLib the files for PhysicsTestEntity, reusing the swordslash animation and geometry
 * also returned by several other models here.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.PhysicsTestEntity;

import software.bernie.geckolib.model.GeoModel;

public class PhysicsTestModel extends GeoModel<PhysicsTestEntity> {
	@Override
	public ResourceLocation getAnimationResource(PhysicsTestEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(PhysicsTestEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(PhysicsTestEntity entity) {
		// Texture from getTexture() on each call: "abc" becomes textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
