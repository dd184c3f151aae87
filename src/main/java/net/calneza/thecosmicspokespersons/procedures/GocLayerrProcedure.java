/*
 * Draws an extra glow pass over the Guardian of Causality's GeckoLib model. render ignores the
 * render type and buffer it is handed and redraws the baked model with glowRenderType. The glow is
 * tinted yellow, with an alpha that flips with the entity's f_19797_ value. The static fields
 * build the textures, two blend settings and four render types once; render here uses only
 * glowRenderType, while maskStarTest, glowRenderType_2 and glowRenderType_tr are public. The layer
 * is attached to a renderer through its constructor.
 */
package net.calneza.thecosmicspokespersons.procedures;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GocLayerrProcedure extends GeoRenderLayer<GuardianofcausalityEntity> {
	private static final ResourceLocation LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/goclayerr.png");
	private static final ResourceLocation LAYERR = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/goclayerrr.png");
	private static final ResourceLocation MASKLAYERTEST = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/masktest.png");
	private static final ResourceLocation MODEL_LOCATION = new ResourceLocation("the_cosmic_spokespersons", "geo/guardianofcausalitylayer.geo.json");
	/**
	 * Additive blending (SRC_ALPHA, ONE): colour is added onto what is already drawn, scaled by
	 * source alpha, so overlapping glow brightens. The clear lambda turns blending off and
	 * restores the default function so later draws are unaffected.
	 */
	public static final RenderStateShard.TransparencyStateShard TRANSPARENCY_STATESHARD = new RenderStateShard.TransparencyStateShard("lightning_transparency", () -> {
		RenderSystem.enableBlend();
		RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
	}, () -> {
		RenderSystem.disableBlend();
		RenderSystem.defaultBlendFunc();
	});
	/**
	 * Ordinary alpha blending for colour (SRC_ALPHA, ONE_MINUS_SRC_ALPHA); the clear step resets
	 * blending exactly as the first shard does.
	 */
	public static final RenderStateShard.TransparencyStateShard TRANSPARENCY_STATESHARD2 = new RenderStateShard.TransparencyStateShard("lightning_transparency2", () -> {
		RenderSystem.enableBlend();
		// The alpha channel gets its own factors, separate from the colour factors.
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA.value, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.value, GlStateManager.SourceFactor.ONE.value,
				GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.value);
	}, () -> {
		RenderSystem.disableBlend();
		RenderSystem.defaultBlendFunc();
	});
	/**
	 * Uses the shader supplied by ShaderProcedure::getEND, with three textures bound in the order
	 * LAYERR, LAYER, MASKLAYERTEST. It takes the alpha-blend shard rather than the additive one.
	 */
	public static final RenderType maskStarTest = RenderType.m_173215_("maskstar", DefaultVertexFormat.f_85814_, VertexFormat.Mode.QUADS, 256, false, false,
			RenderType.CompositeState.m_110628_().m_173292_(new RenderStateShard.ShaderStateShard(ShaderProcedure::getEND))
					.m_173290_(new RenderStateShard.MultiTextureStateShard.Builder().m_173132_(LAYERR, false, false).m_173132_(LAYER, false, false).m_173132_(MASKLAYERTEST, false, false)
							.m_173131_())
					.m_110685_(TRANSPARENCY_STATESHARD2).m_110691_(false));
	/**
	 * The type render below draws with: the GameRenderer::m_172755_ shader over LAYERR then LAYER,
	 * combined with the additive shard.
	 */
	public static final RenderType glowRenderType = RenderType.m_173215_("end_portall", DefaultVertexFormat.f_85814_, VertexFormat.Mode.QUADS, 256, false, false,
			RenderType.CompositeState.m_110628_().m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172755_))
					.m_173290_(new RenderStateShard.MultiTextureStateShard.Builder().m_173132_(LAYERR, false, false).m_173132_(LAYER, false, false).m_173131_())
					.m_110685_(TRANSPARENCY_STATESHARD).m_110691_(false));
	/**
	 * Same shader and textures as glowRenderType but with no transparency shard, so this type sets
	 * up no blend of its own.
	 */
	public static final RenderType glowRenderType_2 = RenderType.m_173215_("end_portalll", DefaultVertexFormat.f_85814_, VertexFormat.Mode.QUADS, 256, false, false, RenderType.CompositeState.m_110628_()
			.m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172755_))
			.m_173290_(new RenderStateShard.MultiTextureStateShard.Builder().m_173132_(LAYERR, false, false).m_173132_(LAYER, false, false).m_173131_())
			.m_110691_(false));
	/**
	 * Like glowRenderType_2 but built in TRIANGLES mode, so vertices must come in groups of three
	 * instead of four. Each of the four types carries its own name string.
	 */
	public static final RenderType glowRenderType_tr = RenderType.m_173215_("end_portallll", DefaultVertexFormat.f_85814_, VertexFormat.Mode.TRIANGLES, 256, false, false,
			RenderType.CompositeState.m_110628_().m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172755_))
					.m_173290_(new RenderStateShard.MultiTextureStateShard.Builder().m_173132_(LAYERR, false, false).m_173132_(LAYER, false, false).m_173131_())
					.m_110691_(false));

	public GocLayerrProcedure(GeoRenderer<GuardianofcausalityEntity> entityRendererIn) {
		super(entityRendererIn);
	}

	/**
	 * A buffer for glowRenderType is fetched from bufferSource instead of drawing into the
	 * passed-in buffer, so the glow gets its own blend state. The colour arguments 1, 1, 0 give
	 * yellow.
	 */
	@Override
	public void render(PoseStack poseStack, GuardianofcausalityEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
			float partialTick, int packedLight, int packedOverlay) {
		// For a whole-number value, tick alternates between 0 and 1. 7 gives tick 1 and alpha |1 -
		// 1| = 0; 8 gives tick 0 and alpha 1, so the glow blinks on alternate values.
		final float tick = animatable.f_19797_ * 1.0F % 2.0F;
		getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, GocLayerrProcedure.glowRenderType, bufferSource.m_6299_(GocLayerrProcedure.glowRenderType), partialTick,
				packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 0.0F, Math.abs(1.0F - tick));
	}
}
