/*
 * Draws a cube of six quads in a random colour with every vertex jittered, then the entity's
 * GeckoLib model. m_7392_ builds the eight corners of a unit cube, picks one colour per call and
 * hands each face to drawQuad, which raises the cube by 0.5 and adds fresh noise to each corner
 * before vertex writes it out. The cube is drawn between m_85836_ and m_85849_ on the pose stack,
 * and the model is rendered after that pair.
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
import net.calneza.thecosmicspokespersons.entity.ErrorEntity;
import net.calneza.thecosmicspokespersons.entity.model.ErrorModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ErrorRenderer extends GeoEntityRenderer<ErrorEntity> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_cosmic_spokespersons", "textures/.png");
    private static final RenderType RENDER_TYPE = RenderType.m_110473_(TEXTURE);
    private static final RandomSource randomSource = RandomSource.m_216327_();
    /**
     * Float from -0.1 to 0.1 drawn from the shared generator; each axis of each written vertex
     * gets its own draw.
     */
    private float getrandom(){
        return Mth.m_216267_(randomSource, -0.1f, 0.1f);
    }
    private int getrgbrandom(){
        return Mth.m_216271_(randomSource, 0, 255);
    }
    public ErrorRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ErrorModel());
        this.f_114477_=0.0F;
    }

    @Override
    public void m_7392_(ErrorEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {

        VertexConsumer vertexConsumer = bufferSource.m_6299_(RENDER_TYPE);

        poseStack.m_85836_();
        float halfSize = 0.5F;
        // Corners 0 to 3 lie at z = -0.5 and 4 to 7 at z = +0.5, each set going round its face, so
        // halfSize 0.5 gives a cube of side 1 centred on the origin.
        float[][] vertices = {
                {-halfSize, -halfSize, -halfSize},
                {halfSize, -halfSize, -halfSize},
                {halfSize, halfSize, -halfSize},
                {-halfSize, halfSize, -halfSize},
                {-halfSize, -halfSize, halfSize},
                {halfSize, -halfSize, halfSize},
                {halfSize, halfSize, halfSize},
                {-halfSize, halfSize, halfSize}
        };

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();
        // The colour is rolled once per call, so all six faces share it while it changes from call
        // to call.
        int r =getrgbrandom();
        int g =getrgbrandom();
        int b =getrgbrandom();

        // Faces in order: z = -0.5, z = +0.5, y = -0.5, y = +0.5, x = +0.5, x = -0.5. A corner
        // shared by three faces is written three times with separate jitter, so faces can pull
        // apart by up to 0.2 per axis.
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[0], vertices[1], vertices[2], vertices[3],r ,g ,b, packedLight);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[4], vertices[5], vertices[6], vertices[7],r ,g ,b, packedLight);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[0], vertices[1], vertices[5], vertices[4],r ,g ,b, packedLight);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[2], vertices[3], vertices[7], vertices[6],r ,g ,b, packedLight);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[1], vertices[2], vertices[6], vertices[5],r ,g ,b, packedLight);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[3], vertices[0], vertices[4], vertices[7],r ,g ,b, packedLight);

        poseStack.m_85849_();

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private void drawQuad(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float[] v1, float[] v2, float[] v3, float[] v4,int r,int g,int b, int light) {
        // Each y gets +0.5, so the cube spans 0 to 1 in height before jitter: corner 0 at (-0.5,
        // -0.5, -0.5) lands within 0.1 per axis of (-0.5, 0, -0.5). UVs run (0,0), (1,0), (1,1),
        // (0,1) round the face.
        vertex(vertexConsumer, matrix4f, matrix3f, v1[0] + getrandom(), v1[1] + 0.5f + getrandom(), v1[2] + getrandom(),r ,g ,b, light, 0.0f, 0.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, v2[0] + getrandom(), v2[1] + 0.5f + getrandom(), v2[2] + getrandom(),r ,g ,b, light, 1.0f, 0.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, v3[0] + getrandom(), v3[1] + 0.5f + getrandom(), v3[2] + getrandom(),r ,g ,b, light, 1.0f, 1.0f);
        vertex(vertexConsumer, matrix4f, matrix3f, v4[0] + getrandom(), v4[1] + 0.5f + getrandom(), v4[2] + getrandom(),r ,g ,b, light, 0.0f, 1.0f);
    }

    private void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z,int r,int g,int b, int light, float u, float v) {

        // Takes the caller's packedLight, overlay 0 and a zero normal, unlike the fixed light and
        // upward normal in the other two renderers.
        vertexConsumer.m_252986_(matrix4f, x, y, z)
                .m_6122_(r, g, b, 255)
                .m_7421_(u, v)
                .m_86008_(0)
                .m_85969_(light)
                .m_252939_(matrix3f, 0.0f, 0.0f, 0.0f)
                .m_5752_();

    }

    @Override
    protected float getDeathMaxRotation(ErrorEntity entityLivingBaseIn) {
        return 0.0F;
    }
}
