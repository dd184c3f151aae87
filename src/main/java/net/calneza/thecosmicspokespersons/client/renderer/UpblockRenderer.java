/*
 * Connects the upblock entity to GeckoLib rendering through its model class. It builds the render
 * type from the entity's texture lookup. Both scale axes are held at 1 before every frame.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.UpblockEntity;
import net.calneza.thecosmicspokespersons.entity.model.UpblockModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders the GeckoLib model on the a_piece_of_snake geometry.
 */
public class UpblockRenderer extends GeoEntityRenderer<UpblockEntity> {
	public UpblockRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new UpblockModel());
		// The shadow radius is half a block.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(UpblockEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored; the render type uses this renderer's own lookup for
		// the entity.
		return RenderType.m_110473_(m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, UpblockEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Scale is set before the super call on every frame, and the same value applies to height
		// and width.
		float scale = 1f;
		this.scaleHeight = scale;
		this.scaleWidth = scale;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
