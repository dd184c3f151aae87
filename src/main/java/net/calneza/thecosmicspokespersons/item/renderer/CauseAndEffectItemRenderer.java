/*
 * Draws CauseAndEffectItem as 20 nested white cubes with alpha 25, written straight into the
 * buffer rather than through the GeckoLib model. The item render builds each cube from a shrinking
 * half size and emits its six faces through drawQuad and vertex. getRenderType and actuallyRender
 * serve GeckoLib's own path: they return the shockwave render type and record that pass's buffer,
 * render type and animatable.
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
import net.calneza.thecosmicspokespersons.item.CauseAndEffectItem;
import net.calneza.thecosmicspokespersons.item.model.CauseAndEffectItemModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class CauseAndEffectItemRenderer extends GeoItemRenderer<CauseAndEffectItem> {

    /**
     * Shockwave texture used both for the cubes in the item render and for the render type
     * returned to GeckoLib.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_cosmic_spokespersons", "textures/particle/shockwave.png");
    private static final float SCALE_RECIPROCAL = 1.0f / 16.0f;
    
    /**
     * Ignores the texture argument, so GeckoLib's pass always gets the render type built on
     * TEXTURE instead of the model's texture.
     */
    @Override
    public RenderType getRenderType(CauseAndEffectItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(TEXTURE);
    }



    public CauseAndEffectItemRenderer() {
        super(new CauseAndEffectItemModel());
    }

    /**
     * renderArms starts false and actuallyRender clears it after each pass; the next fields hold
     * the latest buffer source, render type and animatable that actuallyRender received.
     */
    protected boolean renderArms = false;
    protected MultiBufferSource currentBuffer;
    protected RenderType renderType;
    public ItemDisplayContext transformType;
    protected CauseAndEffectItem animatable;

    private final Set<String> hiddenBones = new HashSet<>();
	private final Set<String> suppressedBones = new HashSet<>();

    /**
     * Ignores the stack and display context, so every context gets the same cubes at the current
     * pose.
     */
    @Override
	public void m_108829_(ItemStack itemStack, 
        ItemDisplayContext transformType, 
        PoseStack poseStack, 
        MultiBufferSource bufferIn, 
        int combinedLightIn, 
        int combinedOverlayIn) {
            
        poseStack.m_85836_();

        // Half the edge of the outermost cube: 0.5 gives a 1-unit cube centred on the pose origin,
        // shrunk by 0.025 after each cube.
        float halfSize = 0.5f;

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 25;
        // Overwriting the parameter means the caller's light value never reaches the vertices.
        combinedLightIn = 15728880; // Full brightness lightmap value

        // One consumer takes all 120 faces (20 cubes times 6) without another buffer being
        // requested.
        VertexConsumer vertexConsumer = bufferIn.m_6299_(RenderType.m_110473_(TEXTURE));

        // Draw 20 nested cubes, each slightly smaller than the last
        for (int i = 1; i <= 20; i++) {
                // Rebuilt on each pass from the current halfSize, with corners 0-3 on the -z side
                // and 4-7 on the +z side. Example: pass 1 uses 0.5, pass 2 uses 0.475, pass 20
                // uses 0.5 - 19 * 0.025 = 0.025.
                float[][] vertices = {
                { -halfSize, -halfSize, -halfSize }, { halfSize, -halfSize, -halfSize }, { halfSize, halfSize, -halfSize }, { -halfSize, halfSize, -halfSize },
                { -halfSize, -halfSize, halfSize }, { halfSize, -halfSize, halfSize }, { halfSize, halfSize, halfSize }, { -halfSize, halfSize, halfSize }
                };

                // Faces go in the order -z, +z, -y, +y, +x, -x; each corner order gives a
                // right-hand normal pointing out of the cube.
                drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[3], vertices[2], vertices[1], vertices[0], red, green, blue, alpha, 0, combinedLightIn);
                drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[4], vertices[5], vertices[6], vertices[7], red, green, blue, alpha, 0, combinedLightIn);
                drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[0], vertices[1], vertices[5], vertices[4], red, green, blue, alpha, 0, combinedLightIn);
                drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[2], vertices[3], vertices[7], vertices[6], red, green, blue, alpha, 0, combinedLightIn);
                drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[1], vertices[2], vertices[6], vertices[5], red, green, blue, alpha, 0, combinedLightIn);
                drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[3], vertices[0], vertices[4], vertices[7], red, green, blue, alpha, 0, combinedLightIn);

                // After the 20th cube halfSize reaches 0, but no cube is drawn at that size.
                halfSize = halfSize - 0.025f;
            }

        // Pops the entry pushed at the start, leaving the caller's stack at its original depth.
        poseStack.m_85849_();
        }

    /**
     * Stores the buffer source, render type and animatable before delegating, so the fields
     * describe the pass that is underway.
     */
    @Override
    public void actuallyRender(PoseStack poseStack, CauseAndEffectItem animatable, BakedGeoModel model, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.currentBuffer = bufferSource;
        this.renderType = renderType;
        this.animatable = animatable;

        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        // Clears renderArms once the pass ends, so a value set for one pass does not carry into
        // the next.
        if (renderArms) {
                    renderArms = false;
                }
    }

    /**
     * Emits one quad as four vertices with texture corners (0,0), (1,0), (1,1), (0,1), each
     * shifted by offset on both axes; every call in this class passes 0.
     */
    private void drawQuad(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float[] v1, float[] v2, float[] v3, float[] v4, int r, int g, int b, int alpha, float offset, int light) {
        vertex(vertexConsumer, matrix4f, matrix3f, v1[0], v1[1], v1[2], r, g, b, alpha, light, 0.0f + offset, 0.0f + offset);
        vertex(vertexConsumer, matrix4f, matrix3f, v2[0], v2[1], v2[2], r, g, b, alpha, light, 1.0f + offset, 0.0f + offset);
        vertex(vertexConsumer, matrix4f, matrix3f, v3[0], v3[1], v3[2], r, g, b, alpha, light, 1.0f + offset, 1.0f + offset);
        vertex(vertexConsumer, matrix4f, matrix3f, v4[0], v4[1], v4[2], r, g, b, alpha, light, 0.0f + offset, 1.0f + offset);
        }

    private void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float x, float y, float z, int r, int g, int b, int alpha, int light, float u, float v) {
        vertexConsumer.m_252986_(matrix4f, x, y, z) // Position
            .m_6122_(r, g, b, alpha)               // Color (with alpha)
            .m_7421_(u, v)                         // UV coordinates
            .m_86008_(0)                           // Overlay
            .m_85969_(light)                       // Light map UV
            .m_252939_(matrix3f, 0, 0, 0)          // Normal
            .m_5752_();                            // End vertex
    }

    @Override
    public ResourceLocation getTextureLocation(CauseAndEffectItem instance) {
        return super.getTextureLocation(instance);
    }
}
