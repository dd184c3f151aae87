/*
 * Gives GeckoLib the neutroncolumn animation and geometry files for NeutronColumnEntity. The base
 * texture comes from the entity, and NeutronColumnLayer adds a second one.
 */
package net.calneza.thecosmicspokespersons.entity.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.NeutronColumnEntity;

import software.bernie.geckolib.model.GeoModel;

public class NeutronColumnModel extends GeoModel<NeutronColumnEntity> {
	@Override
	public ResourceLocation getAnimationResource(NeutronColumnEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/neutroncolumn.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NeutronColumnEntity entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/neutroncolumn.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(NeutronColumnEntity entity) {
		// The path is rebuilt per call from getTexture(), so "abc" gives
		// textures/entities/abc.png.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/entities/" + entity.getTexture() + ".png");
	}
}
