/*
 * Draws a GeckoLib entity model and then, on every frame, adds four randomly placed triangles
 * around it. The render method lets the base class draw the model first. It then gives each
 * triangle a fresh rotation, corner jitter and offset, so the shapes change from frame to frame.
 * Each triangle is filled in a glow buffer with both windings and traced as an outline in a second
 * buffer. The color stays white until the entity's tick counter passes 170 plus a synced tick
 * value, and then turns violet.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.calneza.thecosmicspokespersons.entity.SpatialFragmentEntity;
import net.calneza.thecosmicspokespersons.entity.model.SpatialFragmentModel;
import net.calneza.thecosmicspokespersons.procedures.GocLayerrProcedure;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3d;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpatialFragmentRenderer extends GeoEntityRenderer<SpatialFragmentEntity> {
	/**
	 * Copied from GocLayerrProcedure once, when this class initializes, so a later reassignment of
	 * that field is not seen here.
	 */
	private static RenderType renderType = GocLayerrProcedure.glowRenderType_tr;
	private static RenderType renderTypeline = RenderType.m_173247_();
	/**
	 * Shared by randomOffset and randomJitter; the rotation angles in render come from newly
	 * created generators instead.
	 */
	private static final RandomSource randomSource = RandomSource.m_216327_();

	public SpatialFragmentRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SpatialFragmentModel());
		this.f_114477_ = 0;
	}

	@Override
	public RenderType getRenderType(SpatialFragmentEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Builds the render type from this renderer's own texture lookup for the entity; the
		// texture argument is ignored.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}

	/**
	 * Gives a shift in hundredths between -0.5 and 0.5; for example, a roll of 37 gives 0.37.
	 */
	private float randomOffset() {

		return Mth.m_216271_(randomSource, -50, 50) / 100.0f;
	}

	/**
	 * Gives a corner wobble between -0.2 and 0.2; for example, a roll of -15 gives -0.15.
	 */
	private float randomJitter() {

		return Mth.m_216271_(randomSource, -20, 20) / 100.0f;
	}

	/**
	 * Takes the angles in degrees and converts them to radians; rotateXYZ then applies the X
	 * rotation first, then Y, then Z.
	 */
	public static Quaternionf fromXYZ(float pitch, float yaw, float roll) {
		float pitchRad = (float) Math.toRadians(pitch);
		float yawRad = (float) Math.toRadians(yaw);
		float rollRad = (float) Math.toRadians(roll);

		// 生成四元数
		return new Quaternionf().rotateXYZ(pitchRad, yawRad, rollRad);
	}

	@Override
	public void m_7392_(SpatialFragmentEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		// Read after the model has drawn, so the fragments use whatever pose is on top of the
		// stack at that point.
		PoseStack.Pose pose = poseStack.m_85850_();
		Matrix4f matrix4f = pose.m_252922_();
		Matrix3f matrix3f = pose.m_252943_();
		int red = 255;
		int green = 255;
		int blue = 255;

		for (int fragment = 0; fragment < 4; fragment++) {

			// Each angle is a whole number of degrees from -360 to 360, and each comes from its
			// own new generator.
			Quaternionf quaternionf = fromXYZ(Mth.m_216271_(RandomSource.m_216327_(), -360, 360), Mth.m_216271_(RandomSource.m_216327_(), -360, 360), Mth.m_216271_(RandomSource.m_216327_(), -360, 360));
			// The base triangle lies flat in y = 0 with corners (-1,0,-1), (-1,0,1) and (1,0,0);
			// only x and z are jittered, so (-1,0,-1) might become (-0.85,0,-1.12).
			Vector3f[] vertices = {new Vector3f(-1.0f + randomJitter(), 0.0f, -1.0f + randomJitter()), new Vector3f(-1.0f + randomJitter(), 0.0f, 1.0f + randomJitter()), new Vector3f(1.0f + randomJitter(), 0.0f, 0.0f + randomJitter())};
			Vector3d translation = new Vector3d(randomOffset(), randomOffset(), randomOffset());
			for (int i = 0; i < vertices.length; i++) {
				// Rotating before translating turns each fragment about the entity's origin, then
				// shifts it by up to 0.5 on each axis.
				vertices[i].rotate(quaternionf);
				vertices[i].add((float) translation.x(), (float) translation.y(), (float) translation.z());
			}

			int dieTick = 0;
			if (entity instanceof SpatialFragmentEntity) {
				dieTick = entity.m_20088_().m_135370_(SpatialFragmentEntity.DATA_dietick);
			}

			// With a synced value of 30, the fragments turn violet once the tick counter exceeds
			// 200; once set, violet also holds for the later fragments of this frame.
			if (entity.f_19797_ > 170 + dieTick) {
				red = 105;
				green = 0;
				blue = 255;
			}
			VertexConsumer vertexConsumer = bufferSource.m_6299_(renderType);

			vertex(vertexConsumer, matrix4f, matrix3f, vertices[0].x(), vertices[0].y(), vertices[0].z(), red, green, blue);
			vertex(vertexConsumer, matrix4f, matrix3f, vertices[1].x(), vertices[1].y(), vertices[1].z(), red, green, blue);
			vertex(vertexConsumer, matrix4f, matrix3f, vertices[2].x(), vertices[2].y(), vertices[2].z(), red, green, blue);

			// The same corners in reverse order give the face the opposite winding, so it still
			// shows from behind if the render type culls back faces.
			vertex(vertexConsumer, matrix4f, matrix3f, vertices[2].x(), vertices[2].y(), vertices[2].z(), red, green, blue);
			vertex(vertexConsumer, matrix4f, matrix3f, vertices[1].x(), vertices[1].y(), vertices[1].z(), red, green, blue);
			vertex(vertexConsumer, matrix4f, matrix3f, vertices[0].x(), vertices[0].y(), vertices[0].z(), red, green, blue);

			VertexConsumer vertexConsumerline = bufferSource.m_6299_(renderTypeline);

			// The outline visits corners 0, 1 and 2, then returns to 0, and uses the fill color.
			vertex(vertexConsumerline, matrix4f, matrix3f, vertices[0].x(), vertices[0].y(), vertices[0].z(), red, green, blue);
			vertex(vertexConsumerline, matrix4f, matrix3f, vertices[1].x(), vertices[1].y(), vertices[1].z(), red, green, blue);
			vertex(vertexConsumerline, matrix4f, matrix3f, vertices[2].x(), vertices[2].y(), vertices[2].z(), red, green, blue);
			vertex(vertexConsumerline, matrix4f, matrix3f, vertices[0].x(), vertices[0].y(), vertices[0].z(), red, green, blue);

		}
	}

	/**
	 * Writes one vertex: the position through matrix4f, the color at alpha 255, a fixed light
	 * value in place of packedLight so world lighting does not dim it, and the upward normal
	 * (0,1,0) through matrix3f, then ends the vertex.
	 */
	private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int red, int green, int blue) {
		vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(red, green, blue, 255).m_85969_(15728880).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();
	}

	@Override
	public void preRender(PoseStack poseStack, SpatialFragmentEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		float scale = 1f;
		// Both scales are reset to 1 on every call before the base class applies them, so the
		// model always draws at unit size.
		this.scaleHeight = scale;
		this.scaleWidth = scale;
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
