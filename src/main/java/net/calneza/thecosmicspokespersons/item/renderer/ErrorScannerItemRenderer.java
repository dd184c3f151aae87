/*
 * GeckoLib item renderer for ErrorScannerItem built on ErrorScannerItemModel, with a single
 * override for the render type.
 */
package net.calneza.thecosmicspokespersons.item.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.ErrorScannerItem;
import net.calneza.thecosmicspokespersons.item.model.ErrorScannerItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ErrorScannerItemRenderer extends GeoItemRenderer<ErrorScannerItem> {
	public ErrorScannerItemRenderer() {
		super(new ErrorScannerItemModel());
	}

	@Override
	public RenderType getRenderType(ErrorScannerItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the passed texture and buffer source and asks getTextureLocation again, so the
		// model alone picks the texture.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
