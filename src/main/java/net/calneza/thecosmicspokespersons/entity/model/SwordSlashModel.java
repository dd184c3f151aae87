/*
 * Tells GeckoLib which animation, geometry and texture files draw a SwordSlashEntity, all in the
 * the_cosmic_spokespersons namespace.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.SwordSlashEntity;

import software.bernie.geckolib.model.GeoModel;

public class SwordSlashModel extends GeoModel<SwordSlashEntity> {
	@Override
	public ResourceLocation getAnimationResource(SwordSlashEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SwordSlashEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	/**
	 * Built per call from entity.getTexture(), so a value t gives textures/entities/t.png.
	 */
	@Override
	public ResourceLocation getTextureResource(SwordSlashEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
