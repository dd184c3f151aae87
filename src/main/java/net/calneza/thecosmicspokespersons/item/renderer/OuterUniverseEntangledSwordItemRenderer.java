/*
 * Draws the sword through GeckoLib in two passes per frame: first with the shared glow render type
 * from GocLayerrProcedure, then with a render type built from the item's own texture. The item
 * render entry point records the display context, passes it to the last animatable seen, and then
 * hands off to GeckoLib, which calls actuallyRender. actuallyRender stores the current buffer,
 * render type and animatable in fields that later calls read. The animatable field is first set
 * inside actuallyRender, so the very first item render call skips setTransformType.
 */
package net.calneza.thecosmicspokespersons.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.calneza.thecosmicspokespersons.item.OuterUniverseEntangledSwordItem;
import net.calneza.thecosmicspokespersons.item.model.OuterUniverseEntangledSwordItemModel;
import net.calneza.thecosmicspokespersons.procedures.GocLayerrProcedure;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class OuterUniverseEntangledSwordItemRenderer extends GeoItemRenderer<OuterUniverseEntangledSwordItem> {
	/**
	 * getRenderType always returns this glow type, whatever texture is asked for, so the first
	 * pass uses it.
	 */
	private static final RenderType RENDER_TYPE = GocLayerrProcedure.glowRenderType_2;
	private static final float SCALE_RECIPROCAL = 1.0f / 16.0f;

	public OuterUniverseEntangledSwordItemRenderer() {
		super(new OuterUniverseEntangledSwordItemModel());
	}

	@Override
	public RenderType getRenderType(OuterUniverseEntangledSwordItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RENDER_TYPE;
	}

	protected boolean renderArms = false;
	protected MultiBufferSource currentBuffer;
	protected RenderType renderType;
	public ItemDisplayContext transformType;
	protected OuterUniverseEntangledSwordItem animatable;

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack matrixStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
		// The context is stored before the parent render runs, so anything read during that render
		// sees this call's context.
		this.transformType = transformType;
		if (animatable != null)
			animatable.setTransformType(transformType);
		super.m_108829_(stack, transformType, matrixStack, bufferIn, combinedLightIn, combinedOverlayIn);
	}

	private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();

	@Override
	public void actuallyRender(PoseStack matrixStackIn, OuterUniverseEntangledSwordItem animatable, BakedGeoModel model, RenderType type, MultiBufferSource renderTypeBuffer, VertexConsumer vertexBuilder, boolean isReRender, float partialTicks, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
		// These three fields keep the latest call's values between frames and are overwritten on
		// every call.
		currentBuffer = renderTypeBuffer;
		renderType = type;
		this.animatable = animatable;
		// The first pass is drawn mirrored through the origin on all three axes with the glow
		// type. Mirroring again undoes it, so the second pass is drawn the right way round.
		matrixStackIn.m_85841_(-1.0f, -1.0f, -1.0f);
		super.actuallyRender(matrixStackIn, animatable, model, type, renderTypeBuffer, vertexBuilder, isReRender, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		// The pose stack is not pushed around the first pass, so this second mirror is what hands
		// the stack back to the caller as it came in.
		matrixStackIn.m_85841_(-1.0f, -1.0f, -1.0f);
		// The incoming vertexBuilder belongs to the glow type, so a consumer for the texture
		// render type is fetched from the same buffer source before the second pass writes
		// vertices.
		vertexBuilder = renderTypeBuffer.m_6299_(RenderType.m_110473_(getTextureLocation(animatable)));
		super.actuallyRender(matrixStackIn, animatable, model, RenderType.m_110473_(getTextureLocation(animatable)), renderTypeBuffer, vertexBuilder, isReRender, partialTicks, packedLightIn, packedOverlayIn, red, green, blue, alpha);
		if (renderArms) {
			renderArms = false;
		}
	}

	@Override
	public ResourceLocation getTextureLocation(OuterUniverseEntangledSwordItem instance) {
		return super.getTextureLocation(instance);
	}
}
