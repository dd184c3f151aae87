/*
 * Connects the lightning attack entity to GeckoLib rendering through its model class, with the
 * shadow switched off. The render type is built from the entity's own texture lookup. Both scale
 * axes are fixed at 1 before each frame.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.LightningAttackEntity;
import net.calneza.thecosmicspokespersons.entity.model.LightningAttackModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders the GeckoLib model on the a_piece_of_snake geometry; no shadow.
 */
public class LightningAttackRenderer extends GeoEntityRenderer<LightningAttackEntity> {
	public LightningAttackRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new LightningAttackModel());
		// With the radius at zero, no shadow is cast under the entity.
		this.f_114477_ = 0.0f;
	}

	@Override
	public RenderType getRenderType(LightningAttackEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored; the render type uses this renderer's own texture
		// lookup for the entity.
		return RenderType.m_110473_(m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, LightningAttackEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Scale is reset before every frame and the super call. A single value drives both height
		// and width, so the model keeps its proportions.
		float scale = 1f;
		this.scaleHeight = scale;
		this.scaleWidth = scale;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
