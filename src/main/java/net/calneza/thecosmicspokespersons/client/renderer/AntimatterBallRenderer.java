/*
 * Renders an entity's GeckoLib model and, before it, a banded shell of quads in solid magenta
 * around a point 0.5 above the render origin. preRender writes the shell straight into the same
 * VertexConsumer the model uses, so it goes out under whatever RenderType getRenderType builds
 * from the entity's texture. The radius is rolled again on every preRender call, and the static
 * vertex helper writes each shell corner.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.calneza.thecosmicspokespersons.entity.AntimatterBallEntity;
import net.calneza.thecosmicspokespersons.entity.model.AntimatterBallModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AntimatterBallRenderer extends GeoEntityRenderer<AntimatterBallEntity> {
    public AntimatterBallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new AntimatterBallModel());
        this.f_114477_ = 2.0F;
    }

    @Override
    public RenderType getRenderType(AntimatterBallEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(m_5478_(animatable));
    }

    /**
     * One generator shared by all instances; here it only feeds the radius jitter.
     */
    private static final RandomSource randomSource = RandomSource.m_216327_();

    @Override
    public void preRender(PoseStack poseStack, AntimatterBallEntity entity, BakedGeoModel model, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        float scale = 1.0F;
        this.scaleHeight = scale;
        this.scaleWidth = scale;

        int r = 255;
        int g = 0;
        int b = 255;

        int segments = 16;
        // Drawn once per call and used for every quad, so the shell keeps one size within a call
        // but changes between calls: a draw of 0.3 gives 2.3, and the range is 1.5 to 2.5.
        float radius = 2.0f + Mth.m_216267_(randomSource, -0.5f, 0.5f);

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // theta steps from 0 to π in 16 bands and phi from 0 to 2π in 32 slices, giving 16 × 32 =
        // 512 quads; for i = 0, j = 0 both angles span 0 to π/16.
        for (int i = 0; i < segments; i++) {
            float theta1 = (float) (Math.PI * i / segments);
            float theta2 = (float) (Math.PI * (i + 1) / segments);

            for (int j = 0; j < segments * 2; j++) {
                float phi1 = (float) (2 * Math.PI * j / (segments * 2));
                float phi2 = (float) (2 * Math.PI * (j + 1) / (segments * 2));

                // The four corners walk the cell (theta1,phi1), (theta2,phi1), (theta2,phi2),
                // (theta1,phi2); each y is lifted by 0.5, which raises the whole shell.
                float x1 = radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi1);
                float y1 = radius * Mth.m_14089_(theta1) + 0.5f;
                float z1 = radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi1);

                float x2 = radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi1);
                float y2 = radius * Mth.m_14089_(theta2) + 0.5f;
                float z2 = radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi1);

                float x3 = radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi2);
                float y3 = radius * Mth.m_14089_(theta2) + 0.5f;
                float z3 = radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi2);

                float x4 = radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi2);
                float y4 = radius * Mth.m_14089_(theta1) + 0.5f;
                float z4 = radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi2);

                // Corners go out in the order 4, 3, 2, 1, which fixes the quad's winding, with UVs
                // (1,1), (1,0), (0,0), (0,1) so each quad carries the whole texture.
                vertex(buffer, matrix4f, matrix3f, x4, y4, z4, r, g, b, getLightColor(partialTick), 1.0f, 1.0f);
                vertex(buffer, matrix4f, matrix3f, x3, y3, z3, r, g, b, getLightColor(partialTick), 1.0f, 0.0f);
                vertex(buffer, matrix4f, matrix3f, x2, y2, z2, r, g, b, getLightColor(partialTick), 0.0f, 0.0f);
                vertex(buffer, matrix4f, matrix3f, x1, y1, z1, r, g, b, getLightColor(partialTick), 0.0f, 1.0f);
            }
        }

        // The model is handed on only after the shell, so the shell's vertices sit in buffer ahead
        // of the model's.
        super.preRender(poseStack, entity, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Fixed light value for every shell vertex; protected so a subclass can change it without
     * touching the loop.
     */
    protected int getLightColor(float partialTick) {
        return 15728880;
    }

    private static void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int red, int green, int blue, int light, float u, float v) {
        // Transforms the position by matrix4f, then sets colour with alpha 255, UV,
        // OverlayTexture.f_118083_, the given light and a (0,1,0) normal through matrix3f before
        // ending the vertex, so every shell vertex shares the same upward normal.
        vertexConsumer.m_252986_(matrix4f, x, y, z).m_6122_(red, green, blue, 255).m_7421_(u, v).m_86008_(OverlayTexture.f_118083_).m_85969_(light).m_252939_(matrix3f, 0.0f, 1.0f, 0.0f).m_5752_();
    }

    @Override
    protected float getDeathMaxRotation(AntimatterBallEntity entityLivingBaseIn) {
        return 0.0F;
    }
}
