/*
 * Renders the GeckoLib model, then draws one flat strip 2 wide along a direction read from three
 * synced values on the entity, once with each of two textures. The two getPosition overloads blend
 * the entity's previous and current coordinates by partialTick; m_7392_ uses them to place the
 * strip relative to the entity, builds a sideways vector from the strip's axis and the camera so
 * the strip's face turns toward the viewer, and writes the same four corners into both render
 * types. preRender only fixes the scale at 1.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.DirectionalSpaceTearingEntity;
import net.calneza.thecosmicspokespersons.entity.model.DirectionalSpaceTearingModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DirectionalSpaceTearingRenderer extends GeoEntityRenderer<DirectionalSpaceTearingEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/dst.png");
    private static final ResourceLocation TEXTURE2 = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/dst2.png");
    /**
     * Both render types are built once and reused; the two passes differ in texture and in the
     * RenderType factory used.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110488_(TEXTURE);
    private static final RenderType RENDER_TYPE2 = RenderType.m_110473_(TEXTURE2);

    public DirectionalSpaceTearingRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new DirectionalSpaceTearingModel());
        this.f_114477_=0.0F;
    }

    @Override
    public RenderType getRenderType(DirectionalSpaceTearingEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(m_5478_(animatable));
    }

    @Override
    public void preRender(PoseStack poseStack, DirectionalSpaceTearingEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        float scale = 1.0F;
        this.scaleHeight = scale;
        this.scaleWidth = scale;
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Adds all three offsets to the blended position; m_7392_ calls it once the strip's offset
     * from the entity is known.
     */
    private Vec3 getPosition(LivingEntity entity, double offsetX, double offsetY, double offsetZ, float partialTick) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()) + offsetX;
        double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) + offsetY;
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_()) + offsetZ;
        return new Vec3(x, y, z);
    }
    /**
     * Only y gets an offset here; x and z come straight from the blend.
     */
    private Vec3 getPosition(LivingEntity entity, double offsetY, float partialTick) {
        double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
        double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) + offsetY;
        double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
        return new Vec3(x, y, z);
    }
    @Override
    public void m_7392_(DirectionalSpaceTearingEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);


        double xOffset =  0;
        double yOffset =  0;
        double zOffset =  0;

        float width = 1.0F;
        float halfLength = 15.0F;

        // Each synced value is divided by 1000.1, so stored values (1000, 0, 0) give about
        // (0.9999, 0, 0). The vector is not normalised, so the strip's length is 30 times its
        // length.
        Vec3 Angle = new Vec3(entity.m_20088_().m_135370_(DirectionalSpaceTearingEntity.DATA_x)/1000.1f, entity.m_20088_().m_135370_(DirectionalSpaceTearingEntity.DATA_y)/1000.1f, entity.m_20088_().m_135370_(DirectionalSpaceTearingEntity.DATA_z)/1000.1f);

        // Starts at 30% of entity height, then moves back halfLength (15) along Angle, so the strip is
        // centred on that point.
        Vec3 startPos = getPosition(entity, entity.m_20206_()* 0.3 ,partialTick);
        startPos = new Vec3(
            startPos.f_82479_ - Angle.f_82479_ * halfLength,
            startPos.f_82480_ - Angle.f_82480_ * halfLength,
            startPos.f_82481_ - Angle.f_82481_ * halfLength
        );
        Vec3 entityPos = getPosition(entity, 0, partialTick);

        // These offsets place the near end relative to the entity's unraised blended position, and
        // the corners below are built from them rather than from world coordinates; Angle (1,0,0)
        // and height 2 give about (-15, 0.6, 0).
        xOffset = startPos.f_82479_ - entityPos.f_82479_;
        yOffset = startPos.f_82480_ - entityPos.f_82480_;
        zOffset = startPos.f_82481_ - entityPos.f_82481_;
        // entityPos now equals startPos in world space, so the vectors below are measured from the
        // strip's near end.
        entityPos = getPosition(entity,xOffset,yOffset,zOffset,partialTick);

        Vec3 cameraPos = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();

        // End point is 15 ahead of the centre, so the strip spans twice halfLength along Angle.
        Vec3 targetWorldPos = new Vec3(
            startPos.f_82479_ + Angle.f_82479_ * halfLength * 2,
            startPos.f_82480_ + Angle.f_82480_ * halfLength * 2,
            startPos.f_82481_ + Angle.f_82481_ * halfLength * 2);
        // targetPos is Angle × 30 taken from the near end, the strip's whole axis.
        Vec3 targetPos = targetWorldPos.m_82546_(entityPos);

        Vec3 direction = targetPos.m_82541_();
        Vec3 cameraDirection = cameraPos.m_82546_(entityPos).m_82541_();

        // The cross product is perpendicular to both the axis and the view direction, so the strip
        // widens sideways to the viewer; scaled to width 1 it puts each long edge 1 from the axis,
        // 2 across in all.
        Vec3 perpendicular = direction.m_82537_(cameraDirection).m_82541_().m_82490_(width);

        // With fraction at 1, center and endcenter both equal the full offset.
        float fraction = 1.0f;
        float currentXOffset = (float) xOffset * fraction;
        float currentYOffset = (float) yOffset * fraction;
        float currentZOffset = (float) zOffset * fraction;
        Vec3 center = new Vec3(currentXOffset, currentYOffset, currentZOffset);
        Vec3 endcenter = new Vec3(currentXOffset, currentYOffset, currentZOffset);

        // v1 and v2 sit at the far end and v3 and v4 at the near end, each pair split by
        // ±perpendicular. With Angle (1,0,0), height 2 and the camera straight off along +z,
        // perpendicular is (0,-1,0) and the corners come to about (15, -0.4, 0), (15, 1.6, 0),
        // (-15, 1.6, 0), (-15, -0.4, 0).
        Vec3 v1 = targetPos.m_82549_(perpendicular).m_82549_(endcenter);
        Vec3 v2 = targetPos.m_82546_(perpendicular).m_82549_(endcenter);
        Vec3 v3 = center.m_82546_(perpendicular);
        Vec3 v4 = center.m_82549_(perpendicular);

        VertexConsumer vertexConsumer = bufferSource.m_6299_(RENDER_TYPE);
        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        int red = 255;
        int green = 0;
        int blue = 255;

        // u is 1 at the far end and 0 at the near end, v runs across the width, and the corners go
        // round the strip as v1, v2, v3, v4.
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_, red, green, blue, 1.0f, 0.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_, red, green, blue, 1.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_, red, green, blue, 0.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_, red, green, blue, 0.0f, 0.0f);

        // The same four corners go out again into RENDER_TYPE2, so the second texture covers
        // exactly the strip of the first pass.
        vertexConsumer = bufferSource.m_6299_(RENDER_TYPE2);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v1.f_82479_, (float) v1.f_82480_, (float) v1.f_82481_, red, green, blue, 1.0f, 0.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v2.f_82479_, (float) v2.f_82480_, (float) v2.f_82481_, red, green, blue, 1.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v3.f_82479_, (float) v3.f_82480_, (float) v3.f_82481_, red, green, blue, 0.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, (float) v4.f_82479_, (float) v4.f_82480_, (float) v4.f_82481_, red, green, blue, 0.0f, 0.0f);

    }

    private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int red, int green, int blue, float u, float v) {
        // Light is a constant rather than packedLight and the normal is always (0,1,0), so neither
        // the light where the entity stands nor the strip's facing reaches the vertex data.
        vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(red, green, blue, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();
    }
    @Override
    protected float getDeathMaxRotation(DirectionalSpaceTearingEntity entityLivingBaseIn) {
        return 0.0F;
    }
}
