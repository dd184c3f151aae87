/*
 * Re-renders the entity's default GeckoLib model with a second texture, chosen anew on each render
 * call from two counters on the entity. The choice is stored in the static LAYER field, turned
 * into a render type by RenderType.m_110488_ and drawn with no colour tint.
 */
package net.calneza.thecosmicspokespersons.entity.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * {@link GeoRenderLayer} for rendering a glowing layer that switches texture while hurt or dying
 */
public class GuardianofcausalityLayer extends GeoRenderLayer<GuardianofcausalityEntity> {
	/**
	 * Static, so every instance shares it, and each render call reassigns it. Its starting value
	 * is the same texture the first branch picks.
	 */
	private static ResourceLocation LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/goclayer.png");
	public GuardianofcausalityLayer(GeoRenderer<GuardianofcausalityEntity> entityRenderer) {
		super(entityRenderer);
	}

	@Override
	public void render(PoseStack poseStack, GuardianofcausalityEntity animatable, BakedGeoModel bakedModel, RenderType renderType,
					   MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {

		// The goclayer texture is used only while customHurtTime and f_20919_ are both exactly 0.
		// Any other value in either field, negative included, selects the second texture.
		if(animatable.customHurtTime == 0 && animatable.f_20919_ == 0) {
			LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/goclayer.png");

		} else {
			LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/aoasdfasd.png");

		}


		RenderType glowRenderType = RenderType.m_110488_(LAYER);
		getRenderer().reRender(getDefaultBakedModel(animatable), poseStack, bufferSource, animatable, glowRenderType,
				bufferSource.m_6299_(glowRenderType), partialTick, packedLight, OverlayTexture.f_118083_, 1, 1, 1, 1);
	}
}
