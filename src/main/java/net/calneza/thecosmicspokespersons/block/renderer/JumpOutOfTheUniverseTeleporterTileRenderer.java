/*
 * Renders the placed teleporter block entity through GeckoLib, with the block model providing its
 * geometry, animation and texture.
 */
package net.calneza.thecosmicspokespersons.block.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.block.entity.JumpOutOfTheUniverseTeleporterTileEntity;
import net.calneza.thecosmicspokespersons.block.model.JumpOutOfTheUniverseTeleporterBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class JumpOutOfTheUniverseTeleporterTileRenderer extends GeoBlockRenderer<JumpOutOfTheUniverseTeleporterTileEntity> {
	public JumpOutOfTheUniverseTeleporterTileRenderer() {
		super(new JumpOutOfTheUniverseTeleporterBlockModel());
	}

	@Override
	public RenderType getRenderType(JumpOutOfTheUniverseTeleporterTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is not consulted; the render type comes from getTextureLocation
		// via the block model, so changing the texture means editing that model.
		return RenderType.m_110473_(getTextureLocation(animatable));
	}
}
