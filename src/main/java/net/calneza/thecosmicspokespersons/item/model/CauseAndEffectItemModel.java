/*
 * Resolves GeckoLib resources for CauseAndEffectItem: the shared swordslash geometry and
 * animation, plus the outeruniversesword texture that OuterUniverseEntangledSwordItemModel also
 * returns.
 */
package net.calneza.thecosmicspokespersons.item.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.CauseAndEffectItem;

import software.bernie.geckolib.model.GeoModel;

public class CauseAndEffectItemModel extends GeoModel<CauseAndEffectItem> {
	@Override
	public ResourceLocation getAnimationResource(CauseAndEffectItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(CauseAndEffectItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	/**
	 * CauseAndEffectItemRenderer overrides getRenderType to bind its own shockwave texture, so
	 * this path does not pick the texture GeckoLib draws with.
	 */
	@Override
	public ResourceLocation getTextureResource(CauseAndEffectItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/item/outeruniversesword.png");
	}

}
