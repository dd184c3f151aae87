/*
 * Points GeckoLib at the snakesword geometry and animation files and the white texture for
 * APieceOfSnakeswordItem, all under the the_cosmic_spokespersons namespace.
 */
package net.calneza.thecosmicspokespersons.item.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.APieceOfSnakeswordItem;

import software.bernie.geckolib.model.GeoModel;

public class APieceOfSnakeswordItemModel extends GeoModel<APieceOfSnakeswordItem> {
	@Override
	public ResourceLocation getAnimationResource(APieceOfSnakeswordItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/snakesword.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(APieceOfSnakeswordItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/snakesword.geo.json");
	}

	/**
	 * Every method ignores its animatable argument, so all instances of the item resolve to the
	 * same three files.
	 */
	@Override
	public ResourceLocation getTextureResource(APieceOfSnakeswordItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/item/white.png");
	}

}
