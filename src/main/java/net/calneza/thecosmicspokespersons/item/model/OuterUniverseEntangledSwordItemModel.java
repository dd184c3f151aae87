/*
 * Supplies GeckoLib with the outeruniversesword geometry, animation and texture for
 * OuterUniverseEntangledSwordItem, all under the the_cosmic_spokespersons namespace, with the same
 * paths for every instance.
 */
package net.calneza.thecosmicspokespersons.item.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.OuterUniverseEntangledSwordItem;

import software.bernie.geckolib.model.GeoModel;

public class OuterUniverseEntangledSwordItemModel extends GeoModel<OuterUniverseEntangledSwordItem> {
	@Override
	public ResourceLocation getAnimationResource(OuterUniverseEntangledSwordItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/outeruniversesword.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(OuterUniverseEntangledSwordItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/outeruniversesword.geo.json");
	}

	/**
	 * CauseAndEffectItemModel returns this same texture path, so editing the image changes both
	 * items.
	 */
	@Override
	public ResourceLocation getTextureResource(OuterUniverseEntangledSwordItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/item/outeruniversesword.png");
	}

}
