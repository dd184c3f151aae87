/*
 * Renders the teleporter's display item through GeckoLib, with the display model supplying its
 * geometry, animation and texture.
 */
package net.calneza.thecosmicspokespersons.block.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.block.display.JumpOutOfTheUniverseTeleporterDisplayItem;
import net.calneza.thecosmicspokespersons.block.model.JumpOutOfTheUniverseTeleporterDisplayModel;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class JumpOutOfTheUniverseTeleporterDisplayItemRenderer extends GeoItemRenderer<JumpOutOfTheUniverseTeleporterDisplayItem> {
	public JumpOutOfTheUniverseTeleporterDisplayItemRenderer() {
		super(new JumpOutOfTheUniverseTeleporterDisplayModel());
	}

	@Override
	public RenderType getRenderType(JumpOutOfTheUniverseTeleporterDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the texture argument and builds the render type from getTextureLocation, which
		// resolves through the display model, so that model's texture path is the one used.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
