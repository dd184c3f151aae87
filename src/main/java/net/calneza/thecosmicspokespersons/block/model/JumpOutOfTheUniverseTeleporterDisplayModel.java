/*
 * Gives GeckoLib the same animation, geometry and texture paths as the block model, typed for the
 * display item, so the item and block renderers draw identical assets.
 */
package net.calneza.thecosmicspokespersons.block.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.block.display.JumpOutOfTheUniverseTeleporterDisplayItem;

import software.bernie.geckolib.model.GeoModel;

public class JumpOutOfTheUniverseTeleporterDisplayModel extends GeoModel<JumpOutOfTheUniverseTeleporterDisplayItem> {
	@Override
	public ResourceLocation getAnimationResource(JumpOutOfTheUniverseTeleporterDisplayItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/jumpoutoftheuniverseteleporter.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JumpOutOfTheUniverseTeleporterDisplayItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/jumpoutoftheuniverseteleporter.geo.json");
	}

	/**
	 * The parameter is named entity here, but like the others it is not read; each call returns
	 * one constant location.
	 */
	@Override
	public ResourceLocation getTextureResource(JumpOutOfTheUniverseTeleporterDisplayItem entity) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/block/jumpoutoftheuniverseteleporter2.png");
	}
}
