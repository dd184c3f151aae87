/*
 * Gives GeckoLib the futurephantom animation and geometry files for FuturePhantomEntity, with a
 * texture named by the entity itself.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.FuturePhantomEntity;

import software.bernie.geckolib.model.GeoModel;

public class FuturePhantomModel extends GeoModel<FuturePhantomEntity> {
	@Override
	public ResourceLocation getAnimationResource(FuturePhantomEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/futurephantom.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FuturePhantomEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/futurephantom.geo.json");

	}

	@Override
	public ResourceLocation getTextureResource(FuturePhantomEntity entity) {
		// Rebuilt on each call from getTexture(), so the texture can change while the entity
		// lives; "abc" gives textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
