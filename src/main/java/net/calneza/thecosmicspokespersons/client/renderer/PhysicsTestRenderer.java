/*
 * Draws the geo model and then a white sphere of radius 0.5 whose centre sits 0.5 above the
 * entity's origin. The sphere is split into 16 rows from pole to pole and 32 columns around. Each
 * of the 512 cells is sent as four vertices spanning the texture from 0 to 1 on both axes, lit by
 * the value read at the entity's block position.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.calneza.thecosmicspokespersons.entity.PhysicsTestEntity;
import net.calneza.thecosmicspokespersons.entity.model.PhysicsTestModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PhysicsTestRenderer extends GeoEntityRenderer<PhysicsTestEntity> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("the_cosmic_spokespersons",
			"textures/particle/shockwave_2.png");

	/**
	 * Shared by every sphere vertex; the model is drawn with the type that getRenderType returns.
	 */
	private static final RenderType RENDER_TYPE = RenderType.m_173247_();

	public PhysicsTestRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new PhysicsTestModel());
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(PhysicsTestEntity animatable, ResourceLocation texture,
			MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, PhysicsTestEntity entity, BakedGeoModel model,
			MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
			float partialTick, int packedLight, int packedOverlay, float red, float green,
			float blue, float alpha) {
		// Reset before super.preRender so the model is drawn at scale 1 on both axes every frame.
		this.scaleHeight = 1;
		this.scaleWidth = 1;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick,
				packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_7392_(PhysicsTestEntity entity, float entityYaw, float partialTick,
			PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		// The sphere's buffer is fetched from the same bufferSource after super has drawn the
		// model.
		VertexConsumer vertexconsumer = bufferSource.m_6299_(RENDER_TYPE);
		var r = 255;
		var g = 255;
		var b = 255;

		// 16 rows pole to pole and 32 around; with one segment theta would span 0 to pi in one step
		// and each quad would collapse onto the pole-to-pole line.
		int segments = 16;
		float radius = 0.5f;

		// 获取 PoseStack 的 Matrix4f 和 Matrix3f
		PoseStack.Pose pose = poseStack.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();
		Matrix3f matrix3f = pose.m_252943_();

		// 计算球体表面的顶点
		for (int i = 0; i < segments; i++) {
			// Each row spans π/16 of theta between 0 and π, and each column spans π/16 of phi
			// between 0 and 2π, so all cells have equal angular size; for i = 3, theta1 is 3π/16
			// and theta2 is π/4.
			float theta1 = (float) (Math.PI * i / segments);
			float theta2 = (float) (Math.PI * (i + 1) / segments);
			for (int j = 0; j < segments * 2; j++) {
				float phi1 = (float) (2 * Math.PI * j / (segments * 2));
				float phi2 = (float) (2 * Math.PI * (j + 1) / (segments * 2));

				// 顶点坐标
//				这些值是根据球体的参数方程计算的，表示在球体表面上的点

				float x1 = radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi1);
				float y1 = radius * Mth.m_14089_(theta1) + 0.5f; // 向上移动 0.5
				float z1 = radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi1);

				// Corners 1 and 4 share theta1 and corners 2 and 3 share theta2, while corners 1
				// and 2 share phi1 and corners 3 and 4 share phi2.
				float x2 = radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi1);
				float y2 = radius * Mth.m_14089_(theta2) + 0.5f; // 向上移动 0.5
				float z2 = radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi1);

				float x3 = radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi2);
				float y3 = radius * Mth.m_14089_(theta2) + 0.5f; // 向上移动 0.5
				float z3 = radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi2);

				float x4 = radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi2);
				float y4 = radius * Mth.m_14089_(theta1) + 0.5f; // 向上移动 0.5
				float z4 = radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi2);

				// 绘制四边形
				vertex(vertexconsumer, matrix4f, matrix3f, x4, y4, z4, r, g, b,
						getLightColor(partialTick, entity),1f, 1f);

				// Together with the call above, the corners go out in the order 4, 3, 2, 1. U is 1
				// on the phi2 side and V is 1 on the theta1 side, so every cell maps the whole
				// texture.
				vertex(vertexconsumer, matrix4f, matrix3f, x3, y3, z3, r, g, b,
						getLightColor(partialTick, entity),1f, 0f);

				vertex(vertexconsumer, matrix4f, matrix3f, x2, y2, z2, r, g, b,
						getLightColor(partialTick, entity),0f, 0f);

				vertex(vertexconsumer, matrix4f, matrix3f, x1, y1, z1, r, g, b,
						getLightColor(partialTick, entity),0f, 1f);

			}
		}
	}

	/**
	 * Reads the entity's current coordinates, so every vertex in one frame gets the same value.
	 * When m_46805_ is false at that position, the light is 0.
	 */
	protected int getLightColor(float partialTick, LivingEntity entity) {
		BlockPos blockpos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		return entity.m_9236_().m_46805_(blockpos) ? LevelRenderer.m_109541_(entity.m_9236_(), blockpos) : 0;
	}

	/**
	 * Unlike the beam helper in NeutronColumnRenderer, this one takes the light as a parameter. It
	 * uses normal (0, 1, 0) for every vertex, including those on the sphere's lower half.
	 */
	private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int red, int green, int blue, int light, float u, float v) {
		vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(red, green, blue, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
	}

	@Override
	protected float getDeathMaxRotation(PhysicsTestEntity entityLivingBaseIn) {
		return 0.0F;
	}
}
