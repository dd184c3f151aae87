// Stand-in for GeckoLib 4 (small replacement, not GeckoLib's code): draws a GeckoLib entity each frame: its
// controllers run (not again in its layers' passes) and its model is drawn scaled, turned its way, tipped over as it
// dies, and red-tinted while hurt; then its render layers.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

import java.util.ArrayList;
import java.util.List;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
	private final GeoModel<T> model;
	private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
	protected float scaleWidth = 1;
	protected float scaleHeight = 1;

	public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
		super(context);
		this.model = model;
	}

	@Override
	public GeoModel<T> getGeoModel() {
		return model;
	}

	@Override
	public ResourceLocation m_5478_(T entity) {
		return getTextureLocation(entity);
	}

	@Override
	public List<GeoRenderLayer<T>> getRenderLayers() {
		return renderLayers;
	}

	public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
		renderLayers.add(layer);
		return this;
	}

	/** Scales the model by scaleWidth and scaleHeight; a layer's pass is already within that scale. */
	@Override
	public void preRender(PoseStack poseStack, T animatable, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight,
			int packedOverlay, float red, float green, float blue, float alpha) {
		if (!isReRender)
			poseStack.m_85841_(scaleWidth, scaleHeight, scaleWidth);
	}

	@Override
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) { // render
		boolean hurt = entity instanceof LivingEntity living && (living.f_20916_ > 0 || living.f_20919_ > 0);
		// The superclass's own render is never called, so no name tag is drawn, while GeckoLib's
		// entity renderer still calls it after the model.
		defaultRender(poseStack, entity, bufferSource, partialTick, packedLight, OverlayTexture.pack(0, hurt ? 3 : 10));
	}

	@Override
	public void actuallyRender(PoseStack poseStack, T animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		poseStack.m_85836_();
		LivingEntity living = animatable instanceof LivingEntity l ? l : null;
		// For a living entity the angle is taken as is, without the partialTick blend of the other
		// branch; GeckoLib blends a living entity's body turn too.
		float yaw = living != null ? living.f_20883_ : Mth.m_14179_(partialTick, animatable.f_19859_, animatable.m_146908_());
		poseStack.m_252781_(Axis.f_252436_.m_252977_(180.0F - yaw));
		if (living != null && living.f_20919_ > 0) {
			float fallen = Math.min(Mth.m_14116_((living.f_20919_ + partialTick - 1.0F) / 20.0F * 1.6F), 1.0F);
			poseStack.m_252781_(Axis.f_252403_.m_252977_(fallen * getDeathMaxRotation(animatable)));
		}
		if (!isReRender) {
			// Limb swing and its amount are always zero, where GeckoLib passes the living entity's
			// walk values.
			boolean moving = animatable.m_20185_() != animatable.f_19854_ || animatable.m_20189_() != animatable.f_19856_;
			this.model.handleAnimations(animatable, animatable.m_19879_(), new AnimationState<>(animatable, 0, 0, partialTick, moving), animatable.getTick(animatable) + partialTick);
		}
		GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** How far over (degrees) the entity tips as it dies. */
	protected float getDeathMaxRotation(T animatable) {
		return 90.0F;
	}
}
