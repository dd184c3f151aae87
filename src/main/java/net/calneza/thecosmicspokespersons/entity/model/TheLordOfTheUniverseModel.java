/*
 * Supplies GeckoLib resources for TheLordOfTheUniverseEntity. Its animation and geometry paths
 * point at the swordslash files that SwordSlashModel also uses.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;

import software.bernie.geckolib.model.GeoModel;

public class TheLordOfTheUniverseModel extends GeoModel<TheLordOfTheUniverseEntity> {
	@Override
	public ResourceLocation getAnimationResource(TheLordOfTheUniverseEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheLordOfTheUniverseEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	/**
	 * With TEXTURE at its starting value, this gives
	 * textures/entities/the_lord_of_the_universe.png.
	 */
	@Override
	public ResourceLocation getTextureResource(TheLordOfTheUniverseEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
