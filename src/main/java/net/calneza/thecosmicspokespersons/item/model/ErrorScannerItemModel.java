/*
 * Maps ErrorScannerItem to its own errorscanner geometry, its animation and the error_scanner
 * texture for GeckoLib, all in the the_cosmic_spokespersons namespace.
 */
package net.calneza.thecosmicspokespersons.item.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.ErrorScannerItem;

import software.bernie.geckolib.model.GeoModel;

public class ErrorScannerItemModel extends GeoModel<ErrorScannerItem> {
	/**
	 * The animatable argument is never read, so the paths are fixed for every instance.
	 */
	@Override
	public ResourceLocation getAnimationResource(ErrorScannerItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/errorscanner.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ErrorScannerItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/errorscanner.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ErrorScannerItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/item/error_scanner.png");
	}

}
