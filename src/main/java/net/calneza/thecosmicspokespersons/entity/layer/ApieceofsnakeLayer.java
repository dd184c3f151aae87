/*
 * Picks one of four scrolling textures from a string read off the entity's data under
 * ApieceofsnakeEntity.DATA_layertype. It then draws the entity's default GeckoLib model a second
 * time with that texture through the renderer's reRender. The values "lightning", "sprint" and
 * "swing" each have their own texture, and any other value, null included, gets the default one.
 */
package net.calneza.thecosmicspokespersons.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * {@link GeoRenderLayer} drawing a scrolling overlay chosen by the entity's synced layer type
 */
public class ApieceofsnakeLayer extends GeoRenderLayer<ApieceofsnakeEntity> {
	/**
	 * Static, so every instance shares it, and each render call reassigns it; it holds only the
	 * latest call's texture and is null before the first render.
	 */
	private static ResourceLocation LAYER;


	public ApieceofsnakeLayer(GeoRenderer<ApieceofsnakeEntity> entityRenderer) {
		super(entityRenderer);
	}

	@Override
	public void render(PoseStack poseStack, ApieceofsnakeEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
					   MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
		String layerType = animatable.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_layertype);
		RenderType glowRenderType;
		// Scroll offset that grows over time: with f_19797_ at 100 and partialTick 0.5, trans is
		// 100.5 * 0.02 = 2.01. Only the lightning branch passes it as both offsets.
		float trans = (animatable.f_19797_ + partialTick) * 0.02f;
		if ("lightning".equals(layerType)) {
			LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/beam.png");
			glowRenderType = RenderType.m_110436_(LAYER, trans, trans);
		} else if ("sprint".equals(layerType)) {
			LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/sprintlayer.png");
			glowRenderType = RenderType.m_110436_(LAYER, 0f, trans);
		} else if ("swing".equals(layerType)) {
			LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/particle/shieldd.png");
			glowRenderType = RenderType.m_110436_(LAYER, 0f, trans);
		} else {//defaultlayer
			LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/whitelayer.png");
			glowRenderType = RenderType.m_110436_(LAYER, 0f, trans);
		}


		// The last four reRender arguments are red, green, blue and alpha, so lightning is drawn
		// with red 0 and green 0.7 while the others stay at 1. Both calls use the default baked
		// model rather than the bakedModel parameter.
		if("lightning".equals(layerType))
			getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
					bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 0, 0.7f, 1, 1);
		else
			getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
					bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
	}
}
