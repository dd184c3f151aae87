/*
 * Renders MatterEntangledWithTheQuantumOuterUniverseItem as three nested cubes written straight
 * into the buffer instead of through the GeckoLib model. The item render pushes the pose and draws
 * three cubes: a 1-unit cube with the shared glow render type, a 0.8-unit cube whose texture
 * scrolls with game time and a 0.6-unit shockwave cube. It then pops the pose. drawQuad and vertex
 * turn each face into four fully lit white vertices with alpha 255. getRenderType hands GeckoLib
 * the same glow render type and records the partial tick, which the item render also overwrites.
 */
package net.calneza.thecosmicspokespersons.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.calneza.thecosmicspokespersons.item.MatterEntangledWithTheQuantumOuterUniverseItem;
import net.calneza.thecosmicspokespersons.item.model.MatterEntangledWithTheQuantumOuterUniverseItemModel;
import net.calneza.thecosmicspokespersons.procedures.GocLayerrProcedure;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class MatterEntangledWithTheQuantumOuterUniverseItemRenderer extends GeoItemRenderer<MatterEntangledWithTheQuantumOuterUniverseItem> {

    /**
     * Texture for the middle cube, whose coordinates scroll over time.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("the_cosmic_spokespersons", "textures/entities/goclayerr.png");

    /**
     * Texture for the innermost cube, drawn without scrolling.
     */
    private static final ResourceLocation TEXTURE2 = new ResourceLocation("the_cosmic_spokespersons", "textures/particle/shockwave.png");

    /**
     * Read from GocLayerrProcedure when this class is initialised; used by the outer cube and
     * returned by getRenderType.
     */
    private static final RenderType RENDER_TYPE = GocLayerrProcedure.glowRenderType_2;

    private static final RandomSource randomSource = RandomSource.m_216327_();

    /**
     * Partial tick of the frame, read when drawing. GeckoLib calls getRenderType only from its own
     * render, which this class replaces, so the render stores it from the frame time itself.
     */
    private float partial = 0.0f;


    /**
     * Ignores its texture argument and returns RENDER_TYPE for every call.
     */
    @Override
    public RenderType getRenderType(MatterEntangledWithTheQuantumOuterUniverseItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        partial = partialTick;
        return RENDER_TYPE;
    }

    public MatterEntangledWithTheQuantumOuterUniverseItemRenderer() {
        super(new MatterEntangledWithTheQuantumOuterUniverseItemModel());
        
    }


    /**
     * Ignores the stack and display context, so every context gets the same three cubes at the
     * current pose.
     */
    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack, MultiBufferSource bufferIn, int combinedLightIn, int combinedOverlayIn) {
        VertexConsumer vertexConsumer = bufferIn.m_6299_(RENDER_TYPE);

        poseStack.m_85836_();

        float halfSize = 0.5f;

        PoseStack.Pose pose = poseStack.m_85850_();
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // Outer cube corners with half size 0.5. This table is the negation of the one used for
        // the other two cubes, so the same index order below winds every outer face with its
        // right-hand normal pointing into the cube.
        float[][] vertices = {
        { halfSize, halfSize, halfSize }, { -halfSize, halfSize, halfSize }, { -halfSize, -halfSize, halfSize }, { halfSize, -halfSize, halfSize },
        { halfSize, halfSize, -halfSize }, { -halfSize, halfSize, -halfSize }, { -halfSize, -halfSize, -halfSize }, { halfSize, -halfSize, -halfSize }
        };

        int red = 255;
        int green = 255;
        int blue = 255;
        int alpha = 255;
        // Overwriting the parameter means the caller's light value never reaches any of the three
        // cubes.
        combinedLightIn = 15728880; // Full brightness lightmap value

        // Render the outer cube
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[3], vertices[2], vertices[1], vertices[0], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[4], vertices[5], vertices[6], vertices[7], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[0], vertices[1], vertices[5], vertices[4], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[2], vertices[3], vertices[7], vertices[6], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[1], vertices[2], vertices[6], vertices[5], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[3], vertices[0], vertices[4], vertices[7], red, green, blue, alpha, 0, combinedLightIn);

        // Render overlay cube
        vertexConsumer = bufferIn.m_6299_(RenderType.m_110488_(TEXTURE));
        // Middle cube, 0.8 units across; its consumer for TEXTURE is requested only after all
        // outer faces are written, because a buffer source may finish the previous batch when
        // asked for another render type.
        halfSize = 0.4f;

        float[][] vertices2 = {
                { -halfSize, -halfSize, -halfSize }, { halfSize, -halfSize, -halfSize }, { halfSize, halfSize, -halfSize }, { -halfSize, halfSize, -halfSize },
                { -halfSize, -halfSize, halfSize }, { halfSize, -halfSize, halfSize }, { halfSize, halfSize, halfSize }, { -halfSize, halfSize, halfSize }
            };


        // Get the current time and partial tick for smooth animation
        partial = Minecraft.m_91087_().m_91296_();
        // Game time in ticks plus the fraction of the current tick, so the value grows smoothly
        // between ticks.
        float time = Minecraft.m_91087_().f_91073_.m_46467_() + partial;

        // Texture units per tick: offset = time * 0.1, so the pattern moves one full texture width
        // every 10 ticks. Example: game time 1200 with partial 0.5 gives 1200.5 * 0.1 = 120.05, so
        // each face's corners span 120.05 to 121.05 on both u and v.
        float speed = 0.1f;

        // Scroll the texture over time
        float offset = time * speed;

        // All six faces share one offset on both axes, so every face scrolls diagonally in step;
        // this corner table winds each face outward.
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices2[3], vertices2[2], vertices2[1], vertices2[0], red, green, blue, alpha, offset, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices2[4], vertices2[5], vertices2[6], vertices2[7], red, green, blue, alpha, offset, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices2[0], vertices2[1], vertices2[5], vertices2[4], red, green, blue, alpha, offset, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices2[2], vertices2[3], vertices2[7], vertices2[6], red, green, blue, alpha, offset, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices2[1], vertices2[2], vertices2[6], vertices2[5], red, green, blue, alpha, offset, combinedLightIn);
        drawQuad(vertexConsumer, matrix4f, matrix3f, vertices2[3], vertices2[0], vertices2[4], vertices2[7], red, green, blue, alpha, offset, combinedLightIn);
        
        // Render inner shockwave cube
        VertexConsumer vertexConsumer2 = bufferIn.m_6299_(RenderType.m_110467_(TEXTURE2));
        // Innermost cube, 0.6 units across, on a separate consumer for TEXTURE2 with offset 0 so
        // its texture stays still.
        halfSize = 0.3f;
        float[][] vertices3 = {
                { -halfSize, -halfSize, -halfSize }, { halfSize, -halfSize, -halfSize }, { halfSize, halfSize, -halfSize }, { -halfSize, halfSize, -halfSize },
                { -halfSize, -halfSize, halfSize }, { halfSize, -halfSize, halfSize }, { halfSize, halfSize, halfSize }, { -halfSize, halfSize, halfSize }
            };

        drawQuad(vertexConsumer2, matrix4f, matrix3f, vertices3[3], vertices3[2], vertices3[1], vertices3[0], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer2, matrix4f, matrix3f, vertices3[4], vertices3[5], vertices3[6], vertices3[7], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer2, matrix4f, matrix3f, vertices3[0], vertices3[1], vertices3[5], vertices3[4], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer2, matrix4f, matrix3f, vertices3[2], vertices3[3], vertices3[7], vertices3[6], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer2, matrix4f, matrix3f, vertices3[1], vertices3[2], vertices3[6], vertices3[5], red, green, blue, alpha, 0, combinedLightIn);
        drawQuad(vertexConsumer2, matrix4f, matrix3f, vertices3[3], vertices3[0], vertices3[4], vertices3[7], red, green, blue, alpha, 0, combinedLightIn);

        poseStack.m_85849_(); // Restore pose state

    }

    /**
     * Writes one quad as four vertices with texture corners (0,0), (1,0), (1,1), (0,1), each
     * shifted by offset on both u and v.
     */
    private void drawQuad(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f, float[] v1, float[] v2, float[] v3, float[] v4, int r, int g, int b, int alpha, float offset, int light) {
    vertex(vertexConsumer, matrix4f, matrix3f, v1[0], v1[1], v1[2], r, g, b, alpha, light, 0.0f + offset, 0.0f + offset);
    vertex(vertexConsumer, matrix4f, matrix3f, v2[0], v2[1], v2[2], r, g, b, alpha, light, 1.0f + offset, 0.0f + offset);
    vertex(vertexConsumer, matrix4f, matrix3f, v3[0], v3[1], v3[2], r, g, b, alpha, light, 1.0f + offset, 1.0f + offset);
    vertex(vertexConsumer, matrix4f, matrix3f, v4[0], v4[1], v4[2], r, g, b, alpha, light, 0.0f + offset, 1.0f + offset);
    }


    /**
     * Applies matrix4f to the position and matrix3f to the normal, with the overlay fixed at 0.
     */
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
    public ResourceLocation getTextureLocation(MatterEntangledWithTheQuantumOuterUniverseItem instance) {
        return super.getTextureLocation(instance);
    }
}
