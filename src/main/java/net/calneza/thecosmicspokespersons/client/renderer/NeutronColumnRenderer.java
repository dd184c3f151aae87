/*
 * Draws the geo model with a NeutronColumnLayer added, then tries to draw a beam to the entity
 * whose UUID string is stored in the column's synced data under DATA_fatherentity. The UUID is
 * resolved on the client level by reading its entity storage through reflection: one pair of field
 * and method names is tried first, then a second pair if that yields nothing, and every failure is
 * swallowed. When an entity is found, a quad textured with beam.png runs from 3.2 units above the
 * column to a point on that entity. The quad's width is set across the beam relative to the
 * camera, and its texture coordinate scrolls over time.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.NeutronColumnEntity;
import net.calneza.thecosmicspokespersons.entity.layer.NeutronColumnLayer;
import net.calneza.thecosmicspokespersons.entity.model.NeutronColumnModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NeutronColumnRenderer extends GeoEntityRenderer<NeutronColumnEntity> {
	private static final ResourceLocation BEAM_TEXTURE = new ResourceLocation(
			"the_cosmic_spokespersons", "textures/entities/beam.png");
	/**
	 * Built once from BEAM_TEXTURE and used only for the beam quads; the model uses the type from
	 * getRenderType.
	 */
	private static final RenderType BEAM_RENDER_TYPE = RenderType.m_110488_(BEAM_TEXTURE);

	public NeutronColumnRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new NeutronColumnModel());
		this.f_114477_ = 0.5f;
		// The layer is registered once per renderer instance, at construction.
		this.addRenderLayer(new NeutronColumnLayer(this));
	}

	@Override
	public RenderType getRenderType(NeutronColumnEntity animatable, ResourceLocation texture,
									MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, NeutronColumnEntity entity, BakedGeoModel model,
						  MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender,
						  float partialTick, int packedLight, int packedOverlay, float red, float green,
						  float blue, float alpha) {
		// Reset before super.preRender so the model is always drawn at scale 1 on both axes,
		// whatever values these fields held before.
		this.scaleHeight = 1;
		this.scaleWidth = 1;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick,
				packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	protected float getDeathMaxRotation(NeutronColumnEntity entityLivingBaseIn) {
		return 0.0F;
	}

	@Override
	public boolean m_5523_(NeutronColumnEntity entity, Frustum frustum, double cameraX, double cameraY, double cameraZ) {
		// Returns true for every frustum and camera position, so this check never rejects the
		// column.
		return true;
	}

	private Vec3 getPosition(LivingEntity target, double offsetX, double offsetY, double offsetZ, float partialTick) {
		// Each axis combines partialTick with two of the target's stored coordinate values through
		// Mth.m_14139_, then adds the matching offset.
		double x = Mth.m_14139_(partialTick, target.f_19790_, target.m_20185_()) + offsetX;
		double y = Mth.m_14139_(partialTick, target.f_19791_, target.m_20186_()) + offsetY;
		double z = Mth.m_14139_(partialTick, target.f_19792_, target.m_20189_()) + offsetZ;
		return new Vec3(x, y, z);
	}

	/**
	 * Gives the same result as the five-argument overload with offsetX and offsetZ set to 0.
	 */
	private Vec3 getPosition(LivingEntity target, double offsetY, float partialTick) {
		double x = Mth.m_14139_(partialTick, target.f_19790_, target.m_20185_());
		double y = Mth.m_14139_(partialTick, target.f_19791_, target.m_20186_()) + offsetY;
		double z = Mth.m_14139_(partialTick, target.f_19792_, target.m_20189_());
		return new Vec3(x, y, z);
	}

	@Override
	public void m_7392_(NeutronColumnEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		// An empty or null value leaves parsedUuid null; UUID.fromString throws on malformed text, and
		// that is not caught here.
		String uuid = entity.m_20088_().m_135370_(NeutronColumnEntity.DATA_fatherentity);
		UUID parsedUuid = null;
		if (uuid != null && !uuid.isEmpty()) {
			parsedUuid = UUID.fromString(uuid);
		}

		Entity father = null;
		try {
			// 反射获取字段 f_171631_
			Field EntityStorageField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("f_171631_");
			EntityStorageField.setAccessible(true);
			Object EntityStorage = EntityStorageField.get(Minecraft.m_91087_().f_91073_);
			Method getEntityGetterMethod = EntityStorage.getClass().getDeclaredMethod("m_157645_");
			getEntityGetterMethod.setAccessible(true);
			Object entityGetterObject = getEntityGetterMethod.invoke(EntityStorage);
			// Any other result type leaves father null, so the second attempt runs.
			if (entityGetterObject instanceof LevelEntityGetter<?> entityGetter) {
				@SuppressWarnings("unchecked")
				LevelEntityGetter<Entity> typedEntityGetter = (LevelEntityGetter<Entity>) entityGetter;
				father = typedEntityGetter.m_142694_(parsedUuid);
			}
		}
		catch (Exception ignored) {}
		// The second attempt repeats the same steps with the names entityStorage and
		// getEntityGetter. It runs only if the first attempt found nothing or threw.
		if (father == null) {
			try {
				Field EntityStorageField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("entityStorage");
				EntityStorageField.setAccessible(true);
				Object EntityStorage = EntityStorageField.get(Minecraft.m_91087_().f_91073_);
				Method getEntityGetterMethod = EntityStorage.getClass().getDeclaredMethod("getEntityGetter");
				getEntityGetterMethod.setAccessible(true);
				Object entityGetterObject = getEntityGetterMethod.invoke(EntityStorage);
				if (entityGetterObject instanceof LevelEntityGetter<?> entityGetter) {
					@SuppressWarnings("unchecked")
					LevelEntityGetter<Entity> typedEntityGetter = (LevelEntityGetter<Entity>) entityGetter;
					father = typedEntityGetter.m_142694_(parsedUuid);
				}
			} catch (Exception ignored) {}
		}
		// Both checks are needed: a null parsedUuid could still come with a non-null lookup result.
		if ((father != null) && (parsedUuid != null)) {
			double offsetX = 0.0;
			double offsetY = 3.2;
			double offsetZ = 0.0;
			Vec3 raisedPos = this.getPosition(entity, offsetY, partialTick);
			Vec3 basePos = this.getPosition(entity, 0.0, partialTick);
			// raisedPos and basePos come from identical calls except for the 3.2 added to y, so
			// the offset works out to (0, 3.2, 0) up to float rounding. For example, a y of 64.0
			// gives 67.2 and 64.0, a difference of 3.2.
			offsetX = raisedPos.f_82479_ - basePos.f_82479_;
			offsetY = raisedPos.f_82480_ - basePos.f_82480_;
			offsetZ = raisedPos.f_82481_ - basePos.f_82481_;
			Minecraft minecraft = Minecraft.m_91087_();
			// beamStart is therefore the column's position raised by 3.2, and targetOffset below
			// is measured from it.
			Vec3 beamStart = this.getPosition(entity, offsetX, offsetY, offsetZ, partialTick);
			Vec3 cameraPos = minecraft.f_91063_.m_109153_().m_90583_();
			Vec3 targetWorldPos = beamStart;
			if (father != null) {
				// The found entity must be a LivingEntity; any other type makes this cast throw,
				// and nothing here catches it.
				LivingEntity livingFather = (LivingEntity) father;
				// The far end is the found entity's position raised by half of its m_20206_().
				targetWorldPos = this.getPosition(livingFather, livingFather.m_20206_() * 0.5D, partialTick);

				// 计算从起点到终点的方向向量（相对起点）
				Vec3 targetOffset = targetWorldPos.m_82546_(beamStart);
				Vec3 normalizedDirection = targetOffset.m_82541_();
				Vec3 toCamera = cameraPos.m_82546_(beamStart).m_82541_();  // 计算摄像机方向

				// 计算右向量（与方向和摄像机方向都垂直）
				float width = 0.5F;
				// This vector is added on one side and subtracted on the other at each end, so the
				// quad's long edges sit on either side of the beam axis.
				Vec3 rightVector = normalizedDirection.m_82537_(toCamera).m_82541_().m_82490_(width);
				int numSegments = 2;  // 用于分段的数量
				for (int i = 1; i < numSegments; i++) {
					// With numSegments at 2, the loop runs once with i = 1 and fraction 1/1 = 1.
					// With 3 it would run for i = 1 and 2, giving fractions 0.5 and 1.
					float fraction = (float)i / (float)(numSegments - 1);
					float segmentX = (float) offsetX * fraction;
					float segmentY = (float) offsetY * fraction;
					float segmentZ = (float) offsetZ * fraction;
					// The quad is emitted in the column's pose space, whose origin is the column
					// itself. The far corners therefore add endCenter back onto targetOffset: at
					// fraction 1 that is the (0, 3.2, 0) offset of beamStart, placing v1 and v2
					// around the target and v3 and v4 around the beam start.
					Vec3 startCenter = new Vec3(segmentX, segmentY, segmentZ);
					Vec3 endCenter = new Vec3(segmentX, segmentY, segmentZ);

					// 定义激光束的点 v1, v2, v3, v4
					Vec3 v1 = targetOffset.m_82549_(rightVector).m_82549_(endCenter);
					Vec3 v2 = targetOffset.m_82546_(rightVector).m_82549_(endCenter);
					Vec3 v3 = startCenter.m_82546_(rightVector);
					Vec3 v4 = startCenter.m_82549_(rightVector);

					// 缓存当前运行时间
					float currentTime = Minecraft.m_91087_().f_91073_.m_46467_() + partialTick;

					// 设置UV坐标滚动速度
					float scrollSpeed = 0.1f;

					// 计算V坐标，随时间滚动
					float uvOffset = currentTime * scrollSpeed;
					// 获取顶点消费者和渲染矩阵
					VertexConsumer vertexconsumer = bufferSource.m_6299_(BEAM_RENDER_TYPE);
					PoseStack.Pose pose = poseStack.m_85850_();
					Matrix4f matrix4f = pose.m_252922_();
					Matrix3f matrix3f = pose.m_252943_();

					// 设置光束颜色
					int red = 255;
					int green = 0;
					int blue = 255;

					// U runs along the beam, 1 at the target corners and 0 at the start corners. V
					// crosses the width, with uvOffset on the +rightVector side and uvOffset + 1
					// on the other, so the scrolling moves across the beam. This loop submits the
					// same four corners twice.
					for (int j = 0; j < 2; j++) {
						vertex(vertexconsumer, matrix4f, matrix3f, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_, red, green, blue, 1f, uvOffset);
						vertex(vertexconsumer, matrix4f, matrix3f, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_, red, green, blue, 1f, uvOffset + 1.0F);
						vertex(vertexconsumer, matrix4f, matrix3f, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_, red, green, blue, 0f, uvOffset + 1.0F);
						vertex(vertexconsumer, matrix4f, matrix3f, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_, red, green, blue, 0f, uvOffset);
					}
				}
			}
		}

	}

	/**
	 * The packed light is the fixed value 15728880 rather than the caller's packedLight, and every
	 * vertex gets overlay OverlayTexture.f_118083_ and normal (0, 1, 0) through matrix3f.
	 */
	private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int red, int green, int blue, float u, float v) {
		vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(red, green, blue, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
	}

}
