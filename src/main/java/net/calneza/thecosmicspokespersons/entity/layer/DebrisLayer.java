/*
 * Draws the debris entity's default GeckoLib model a second time using a render type kept in the
 * static field GocLayerrProcedure.maskStarTest. The field is read on every render call, so the
 * layer uses whatever that field holds at that moment.
 */
package net.calneza.thecosmicspokespersons.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.DebrisEntity;
import net.calneza.thecosmicspokespersons.procedures.GocLayerrProcedure;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * {@link GeoRenderLayer} re-rendering the model with a shared custom render type
 */
public class DebrisLayer extends GeoRenderLayer<DebrisEntity> {
	private static final ResourceLocation LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/nothing.png");
	public DebrisLayer(GeoRenderer<DebrisEntity> entityRenderer) {
		super(entityRenderer);
	}

	@Override
	public void render(PoseStack poseStack, DebrisEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
					   MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
		RenderType glowRenderType = GocLayerrProcedure.maskStarTest;

		// Re-renders with red, green, blue and alpha all 1, so there is no tint. The vertices go
		// into the buffer that bufferSource returns for that same render type.
		getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
				bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
	}
}
