/*
 * Supplies GeckoLib with the geometry, animation and texture locations for
 * RulesReshapeRegionEntity, all in the the_cosmic_spokespersons namespace.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.RulesReshapeRegionEntity;

import software.bernie.geckolib.model.GeoModel;

public class RulesReshapeRegionModel extends GeoModel<RulesReshapeRegionEntity> {
	@Override
	public ResourceLocation getAnimationResource(RulesReshapeRegionEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/rrsa.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(RulesReshapeRegionEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/rrsa.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(RulesReshapeRegionEntity entity) {
		// Only the texture depends on the entity: a getTexture() value of "abc" resolves to
		// textures/entities/abc.png, while the geometry and animation paths stay fixed.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
