/*
 * Renders the guardian as a GeckoLib model scaled four times and drawn at full brightness, then
 * adds two effects by hand. While the entity is dying, it fans out triangular beams that grow in
 * number and fade out as death progresses. Each frame it also reads a target UUID from the
 * entity's synced data and looks that entity up in the client level through reflection. If the
 * lookup succeeds, it draws a textured ribbon from the guardian to the target's midpoint, using
 * the interpolated positions from the getPosition helpers.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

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
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;
import net.calneza.thecosmicspokespersons.entity.layer.GuardianofcausalityLayer;
import net.calneza.thecosmicspokespersons.entity.model.GuardianofcausalityModel;
import net.calneza.thecosmicspokespersons.procedures.GocLayerrProcedure;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GuardianofcausalityRenderer extends GeoEntityRenderer<GuardianofcausalityEntity> {
	private static final ResourceLocation CHAIN_TEXTURE = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/chain.png");
	private static ResourceLocation LAYER = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/goclayer.png");
	private static final RenderType CHAIN_RENDER_TYPE = RenderType.m_110473_(CHAIN_TEXTURE);
	/**
	 * Roughly 0.866, the horizontal factor that places vertex2 and vertex3 on a circle, 120
	 * degrees from vertex4.
	 */
	private static final float HALF_SQRT_3 = (float) (Math.sqrt(3.0) / 2.0);
	public GuardianofcausalityRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new GuardianofcausalityModel());
		this.f_114477_ = 0f;
		this.addRenderLayer(new GuardianofcausalityLayer(this));
		this.addRenderLayer(new GocLayerrProcedure(this));
	}

	@Override
	public boolean m_5523_(GuardianofcausalityEntity entity, Frustum frustum, double cameraX, double cameraY, double cameraZ) {
		// Ignores the frustum and camera arguments, so the entity is drawn even when its box is
		// off screen, which keeps long beams and chains visible.
		return true;
	}

	@Override
	public RenderType getRenderType(GuardianofcausalityEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Builds the render type from the texture looked up for the entity itself, not from the
		// texture argument passed in.
		return RenderType.m_110473_(m_5478_(animatable));
	}

	@Override
	public void preRender(PoseStack poseStack, GuardianofcausalityEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Both scales are set again each frame before delegating, so any change made elsewhere is
		// overwritten.
		float scale = 4f;
		this.scaleHeight = scale;
		this.scaleWidth = scale;
		// The light argument is replaced with 15728880 (full brightness); the incoming packedOverlay
		// is handed on, as 15728880 is no overlay coordinate.
		super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, 15728880, packedOverlay, red, green, blue, alpha);
	}

	private Vec3 getPosition(LivingEntity entity, double xOffset, double yOffset, double zOffset, float partialTick) {
		// Blends the previous-tick coordinate toward the current one by partialTick. For example,
		// partialTick 0.25 gives a point a quarter of the way along.
		double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()) + xOffset;
		double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) + yOffset;
		double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_()) + zOffset;
		return new Vec3(x, y, z);
	}

	/**
	 * Same interpolation as above, but only the height is offset. It is used to find the chain's
	 * vertical offset and the target's midpoint.
	 */
	private Vec3 getPosition(LivingEntity entity, double yOffset, float partialTick) {
		double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
		double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) + yOffset;
		double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
		return new Vec3(x, y, z);
	}

	@Override
	public void m_7392_(GuardianofcausalityEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
		if (entity.f_20919_ > 0) {
			// Death progress scaled over 200 ticks; the beams fade only in the last fifth, e.g.
			// deathProgress = 0.9 gives fade = 0.5 and alpha = 127.
			float deathProgress = (entity.f_20919_ + partialTick) / 200.0F;
			float fade = Math.min(deathProgress > 0.8F ? (deathProgress - 0.8F) / 0.2F : 0.0F, 1.0F);
			// The fixed seed replays the same random sequence every frame. Beam i therefore keeps
			// its direction and size, and new beams are only added at the end as the count rises.
			RandomSource randomsource = RandomSource.m_216335_(432L);
			VertexConsumer vertexconsumer2 = bufferSource.m_6299_(RenderType.m_110502_());
			poseStack.m_85836_();
			// The translation is applied once, before the loop, inside the pushed pose. All beams
			// share this origin, and the pop at the end undoes it along with the rotations.
			poseStack.m_252880_(0.0F, -1.0F, -2.0F);

			// The beam count grows with (deathProgress + deathProgress²) / 2 × 60, e.g. 30 beams at
			// deathProgress = 0.5.
			for (int i = 0; (float) i < (deathProgress + deathProgress * deathProgress) / 2.0F * 60.0F; ++i) {
				// The rotations are never reset between iterations, so each beam builds on the
				// previous beam's orientation. Each beam uses exactly eight random floats, which
				// keeps the sequence stable.
				poseStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
				poseStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
				poseStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F));
				poseStack.m_252781_(Axis.f_252529_.m_252977_(randomsource.m_188501_() * 360.0F));
				poseStack.m_252781_(Axis.f_252436_.m_252977_(randomsource.m_188501_() * 360.0F));
				// Adding deathProgress × 90 degrees to the last rotation makes the whole fan turn
				// slowly as death advances.
				poseStack.m_252781_(Axis.f_252403_.m_252977_(randomsource.m_188501_() * 360.0F + deathProgress * 90.0F));
				// The length runs from 5 to 25, and the width from 1 to 3, before fading. At fade
				// 0.5, those become 10 to 30 and 2 to 4.
				float length = randomsource.m_188501_() * 20.0F + 5.0F + fade * 10.0F;
				float width = randomsource.m_188501_() * 2.0F + 1.0F + fade * 2.0F;
				Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
				// Only the shared centre vertex carries this alpha; the tips are always
				// transparent. At full fade the beams vanish entirely while still being drawn.
				int alpha = (int) (255.0F * (1.0F - fade));
				// Three triangles share the bright centre vertex and fan out to a transparent
				// triangular tip, with the given length and spread width.
				vertex01(vertexconsumer2, matrix4f, alpha);
				vertex2(vertexconsumer2, matrix4f, length, width);
				vertex3(vertexconsumer2, matrix4f, length, width);
				vertex01(vertexconsumer2, matrix4f, alpha);
				vertex3(vertexconsumer2, matrix4f, length, width);
				vertex4(vertexconsumer2, matrix4f, length, width);
				vertex01(vertexconsumer2, matrix4f, alpha);
				vertex4(vertexconsumer2, matrix4f, length, width);
				vertex2(vertexconsumer2, matrix4f, length, width);
			}

			poseStack.m_85849_();
		}
		Entity target = null;
		String uuid = entity.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_TARGETID);
		UUID parsedUuid = null;
		// An empty or missing id leaves parsedUuid null, which is then passed to both lookups
		// unchanged.
		if (uuid != null && !uuid.isEmpty()) parsedUuid = UUID.fromString(uuid);
		// Look up the target through the client level's entity storage, first by obfuscated then by mapped names
		try {
			// Any reflection or lookup failure is swallowed, leaving target null, which sends
			// control to the mapped-name attempt below.
			Field privateField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("f_171631_");
			privateField.setAccessible(true);
			Object obj = privateField.get(Minecraft.m_91087_().f_91073_);
			Method method = obj.getClass().getDeclaredMethod("m_157645_");
			method.setAccessible(true);
			Object returnValue = method.invoke(obj);
			if (returnValue instanceof LevelEntityGetter<?> levelEntityGetter) {
				target = (Entity) levelEntityGetter.m_142694_(parsedUuid);
			}
		} catch (Exception e) {
		}
		// The second attempt runs only when the first either threw or found nothing.
		if (target == null) {
			try {
				Field privateField = Minecraft.m_91087_().f_91073_.getClass().getDeclaredField("entityStorage");
				privateField.setAccessible(true);
				Object obj = privateField.get(Minecraft.m_91087_().f_91073_);
				Method method = obj.getClass().getDeclaredMethod("getEntityGetter");
				method.setAccessible(true);
				Object returnValue = method.invoke(obj);
				if (returnValue instanceof LevelEntityGetter<?> levelEntityGetter) {
					target = (Entity) levelEntityGetter.m_142694_(parsedUuid);
				}
			} catch (Exception e) {
			}
		}
		// The chain is drawn only when a target was found. Otherwise the method ends after the
		// model and any death beams.
		if (target != null) {
			double xOffset = 0;
			double yOffset = 0;
			double zOffset = 0;
			var width = 5f;
			// The chain starts 0.3 of the entity height above its feet; only this offset is kept.
			Vec3 raisedPos = this.getPosition(entity, 0.0D + entity.m_20206_() * 0.3, partialTick);
			Vec3 basePos = this.getPosition(entity, 0D, partialTick);
			xOffset = (raisedPos.f_82479_ - basePos.f_82479_);
			yOffset = (raisedPos.f_82480_ - basePos.f_82480_);
			zOffset = (raisedPos.f_82481_ - basePos.f_82481_);
			Vec3 chainStart = this.getPosition(entity, xOffset, yOffset, zOffset, partialTick);
			Vec3 cameraPos = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
			// The target end is aimed at half the target's height, using the same frame
			// interpolation.
			Vec3 targetPos = this.getPosition((LivingEntity) target, target.m_20206_() * 0.5D, partialTick);
			// The ribbon length divided by 10 becomes the U coordinate at the target end. A
			// 25-block chain therefore gets U values from 0 to 2.5, one texture width per 10
			// blocks.
			float dis = ((float) chainStart.m_82554_(targetPos) / 10f);
			Vec3 targetOffset = targetPos.m_82546_(chainStart);
			Vec3 direction = targetOffset.m_82541_();
			Vec3 toCamera = cameraPos.m_82546_(chainStart).m_82541_();
			// Crossing the chain direction with the direction to the camera gives a sideways
			// vector, so the flat ribbon turns its face toward the viewer. Scaling it by width
			// makes the ribbon 10 units across.
			Vec3 sideVector = direction.m_82537_(toCamera).m_82541_().m_82490_(width);
			float centerX = (float) xOffset;
			float centerY = (float) yOffset;
			float centerZ = (float) zOffset;
			Vec3 startCenter = new Vec3(centerX, centerY, centerZ);
			// Both centres equal the start offset: the target corners add it to targetOffset, and
			// the start corners use it alone.
			Vec3 endCenter = new Vec3(centerX, centerY, centerZ);
			// The pose is at the entity origin, so the target end is targetOffset plus the start
			// offset, and the start end is the offset itself.
			Vec3 v1 = targetOffset.m_82549_(sideVector).m_82549_(endCenter);
			Vec3 v2 = targetOffset.m_82546_(sideVector).m_82549_(endCenter);
			Vec3 v3 = startCenter.m_82546_(sideVector);
			Vec3 v4 = startCenter.m_82549_(sideVector);
			VertexConsumer vertexConsumer = bufferSource.m_6299_(CHAIN_RENDER_TYPE);
			PoseStack.Pose pose = poseStack.m_85850_();
			Matrix4f matrix = pose.m_252922_();
			Matrix3f poseNormal = pose.m_252943_();
			// Magenta, with a fixed alpha of 255 supplied in vertex.
			int red = 255;
			int green = 0;
			int blue = 255;
			// The corners are listed target-side first, then start-side, in quad winding order. V
			// is 0 or 1 across the ribbon, and U is dis or 0 along it.
			vertex(vertexConsumer, matrix, poseNormal, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_, red, green, blue, dis, 0);
			vertex(vertexConsumer, matrix, poseNormal, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_, red, green, blue, dis, 1);
			vertex(vertexConsumer, matrix, poseNormal, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_, red, green, blue, 0, 1);
			vertex(vertexConsumer, matrix, poseNormal, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_, red, green, blue, 0, 0);
		}
	}

	private static void vertex01(VertexConsumer consumer, Matrix4f matrix4f, int alpha) {
		// This is the shared beam centre, two units up in the beam's rotated space, in a fixed
		// blue-violet colour with the caller's alpha.
		consumer.m_252986_(matrix4f, 0.0F, 2.0F, 0.0F).m_6122_(5, 0, 191, alpha).m_5752_();
	}

	private static void vertex2(VertexConsumer consumer, Matrix4f matrix4f, float height, float width) {
		// With vertex3 and vertex4, this forms an equilateral triangle of circumradius width at
		// distance height from the centre. For width 2, the tips are at x = ±1.73, z = -1, and at
		// z = 2.
		consumer.m_252986_(matrix4f, -HALF_SQRT_3 * width, height, -0.5F * width).m_6122_(5, 0, 191, 0).m_5752_();
	}

	private static void vertex3(VertexConsumer consumer, Matrix4f matrix4f, float height, float width) {
		consumer.m_252986_(matrix4f, HALF_SQRT_3 * width, height, -0.5F * width).m_6122_(5, 0, 191, 0).m_5752_();
	}

	private static void vertex4(VertexConsumer consumer, Matrix4f matrix4f, float height, float width) {
		consumer.m_252986_(matrix4f, 0.0F, height, 1.0F * width).m_6122_(5, 0, 191, 0).m_5752_();
	}

	private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f poseNormal, float x, float y, float z, int red, int green, int blue, float texU, float texV) {
		// Every chain vertex is written with no overlay, full light (15728880) and an upward
		// normal, so the ribbon's brightness does not depend on its surroundings.
		vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(red, green, blue, 255).m_7421_(texU, texV).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(poseNormal, 0.0F, 1.0F, 0.0F)
				.m_5752_();
	}

	@Override
	protected float getDeathMaxRotation(GuardianofcausalityEntity entityLivingBaseIn) {
		// A maximum death rotation of zero keeps the model from tipping over while the death beams
		// play.
		return 0.0F;
	}
}
