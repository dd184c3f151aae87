/*
 * GeckoLib item renderer pairing APieceOfSnakeswordItem with APieceOfSnakeswordItemModel,
 * overriding only how the render type is chosen.
 */
package net.calneza.thecosmicspokespersons.item.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.APieceOfSnakeswordItem;
import net.calneza.thecosmicspokespersons.item.model.APieceOfSnakeswordItemModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class APieceOfSnakeswordItemRenderer extends GeoItemRenderer<APieceOfSnakeswordItem> {
	public APieceOfSnakeswordItemRenderer() {
		super(new APieceOfSnakeswordItemModel());
	}

	@Override
	public RenderType getRenderType(APieceOfSnakeswordItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture and buffer arguments are ignored; the texture comes from getTextureLocation
		// for the item, so whatever the model reports decides it.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
