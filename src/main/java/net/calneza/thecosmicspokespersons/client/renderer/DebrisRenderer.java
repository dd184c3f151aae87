/*
 * Connects the debris entity to GeckoLib rendering through its model class. An extra render layer
 * is registered at construction. The render type comes from the entity's texture lookup. Both
 * scale axes are set to 1 before each frame.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.DebrisEntity;
import net.calneza.thecosmicspokespersons.entity.layer.DebrisLayer;
import net.calneza.thecosmicspokespersons.entity.model.DebrisModel;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renders the debris' GeckoLib model, then DebrisLayer's pass over it.
 */
public class DebrisRenderer extends GeoEntityRenderer<DebrisEntity> {
	public DebrisRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new DebrisModel());
		// This shadow radius of 0.5 gives a half-block shadow.
		this.f_114477_ = 0.5f;
		// The layer is given this renderer, so it can use the same model and setup. It is added
		// once here, not per frame.
		this.addRenderLayer(new DebrisLayer(this));
	}

	@Override
	public RenderType getRenderType(DebrisEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is not used; the render type is built from this renderer's own
		// texture lookup instead.
		return RenderType.m_110473_(m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, DebrisEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Scale is written before super.preRender each frame, so both height and width stay at 1;
		// changing it resizes the model evenly.
		float scale = 1f;
		this.scaleHeight = scale;
		this.scaleWidth = scale;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
