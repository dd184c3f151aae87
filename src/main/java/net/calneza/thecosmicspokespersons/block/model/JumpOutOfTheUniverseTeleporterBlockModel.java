/*
 * Gives GeckoLib the animation, geometry and texture locations for the teleporter block entity.
 * All three sit in the the_cosmic_spokespersons namespace and are constant, whatever instance is
 * passed in.
 */
package net.calneza.thecosmicspokespersons.block.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.block.entity.JumpOutOfTheUniverseTeleporterTileEntity;

import software.bernie.geckolib.model.GeoModel;

public class JumpOutOfTheUniverseTeleporterBlockModel extends GeoModel<JumpOutOfTheUniverseTeleporterTileEntity> {
	@Override
	public ResourceLocation getAnimationResource(JumpOutOfTheUniverseTeleporterTileEntity animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/jumpoutoftheuniverseteleporter.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JumpOutOfTheUniverseTeleporterTileEntity animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/jumpoutoftheuniverseteleporter.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JumpOutOfTheUniverseTeleporterTileEntity animatable) {
		// The display model returns this same texture path, so editing it here alone would make
		// the placed block and its display item look different.
		return new ResourceLocation("the_cosmic_spokespersons", "textures/block/jumpoutoftheuniverseteleporter2.png");
	}
}
