/*
 * Gives TheErrorItem the shared swordslash geometry and animation, the files
 * CauseAndEffectItemModel and MatterEntangledWithTheQuantumOuterUniverseItemModel also use, with
 * error.png as its own texture.
 */
package net.calneza.thecosmicspokespersons.item.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.TheErrorItem;

import software.bernie.geckolib.model.GeoModel;

public class TheErrorItemModel extends GeoModel<TheErrorItem> {
	/**
	 * Because this animation file is shared, changing swordslash.animation.json changes all three
	 * items.
	 */
	@Override
	public ResourceLocation getAnimationResource(TheErrorItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(TheErrorItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(TheErrorItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/item/error.png");
	}

}
