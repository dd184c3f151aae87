/*
 * Draws the item as a jittering, randomly coloured cube and does not draw a GeckoLib model. Each
 * item render call builds a cube one unit wide centred on the current pose, picks one random
 * colour for the whole cube and emits six quads through drawQuad. drawQuad adds a fresh random
 * offset to every corner, and vertex writes it with full alpha, the caller's light, overlay 0 and
 * a zero normal. Colour and offsets are drawn again on each call, so the shape and colour change
 * from frame to frame.
 */
package net.calneza.thecosmicspokespersons.item.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.calneza.thecosmicspokespersons.item.TheErrorItem;
import net.calneza.thecosmicspokespersons.item.model.TheErrorItemModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TheErrorItemRenderer extends GeoItemRenderer<TheErrorItem> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("the_cosmic_spokespersons", "textures/particle/.png");
	private static final RenderType RENDER_TYPE = RenderType.m_110473_(TEXTURE);
	/**
	 * A single static random source serves every call, for both the colour and the corner jitter.
	 */
	private static final RandomSource randomSource=RandomSource.m_216327_();
	private float getrandom(){
		// Gives a per-axis offset between -0.1 and 0.1, so a corner at 0.5 lands between about 0.4
		// and 0.6.
		return Mth.m_216267_(randomSource,-0.1f,0.1f);
	}
	private int getrgbrandom(){
		// Each channel is a whole number from 0 to 255.
		return  Mth.m_216271_(randomSource,0,255);
	}
	public TheErrorItemRenderer() {
		super(new TheErrorItemModel());
	}

	@Override
	public RenderType getRenderType(TheErrorItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RENDER_TYPE;
	}

	@Override
	public void m_108829_(ItemStack stack, ItemDisplayContext transformType, PoseStack poseStack,
						MultiBufferSource bufferIn,
						int combinedLightIn,
						 int combinedOverlayIn) {
    // One consumer is fetched and shared by all six faces.
    VertexConsumer vertexConsumer = bufferIn.m_6299_(RENDER_TYPE);
    // Paired with the pop after the six faces, so the caller's pose is left as it was.
    poseStack.m_85836_();
    // A half size of 0.5 gives corners at -0.5 and 0.5 on each axis before jitter.
    float halfSize = 0.5f;
    
    // The position matrix places the vertices; the normal matrix is passed along, but the normals
    // written are all zero.
    PoseStack.Pose pose = poseStack.m_85850_();
    Matrix4f matrix4f = pose.m_252922_();
    Matrix3f matrix3f = pose.m_252943_();

    // Corners 0 to 3 lie on the z = -0.5 face; corner i + 4 has the same x and y on the z = 0.5
    // face.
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

    // One colour is picked per call and shared by every face.
    int red = getrgbrandom();
    int green = getrgbrandom();
    int blue = getrgbrandom();
        
        
    // The six calls cover the faces at z = -0.5, z = 0.5, y = -0.5, y = 0.5, x = 0.5 and x = -0.5,
    // in that order.
    drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[0], vertices[1], vertices[2], vertices[3],  red, green, blue, combinedLightIn);
    drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[4], vertices[5], vertices[6], vertices[7],  red, green, blue, combinedLightIn);
    drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[0], vertices[1], vertices[5], vertices[4],  red, green, blue, combinedLightIn);
    drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[2], vertices[3], vertices[7], vertices[6],  red, green, blue, combinedLightIn);
    drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[1], vertices[2], vertices[6], vertices[5],  red, green, blue, combinedLightIn);
    drawQuad(vertexConsumer, matrix4f, matrix3f, vertices[3], vertices[0], vertices[4], vertices[7],  red, green, blue, combinedLightIn);
    
    poseStack.m_85849_();
}

	private void drawQuad(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f,
			float[] v1, float[] v2, float[] v3, float[] v4,
			int r, int g, int b,  int light) {
		
			// The jitter is rolled for each face separately, so a corner shared by three faces
			// lands at three slightly different points. The UVs 0,0 1,0 1,1 0,1 stretch the whole
			// texture over each quad.
			vertex(vertexConsumer, matrix4f, matrix3f, v1[0]+getrandom(), v1[1]+getrandom(), v1[2]+getrandom(), r, g, b, light, 0, 0);
			vertex(vertexConsumer, matrix4f, matrix3f, v2[0]+getrandom(), v2[1]+getrandom(), v2[2]+getrandom(), r, g, b, light, 1, 0);
			vertex(vertexConsumer, matrix4f, matrix3f, v3[0]+getrandom(), v3[1]+getrandom(), v3[2]+getrandom(), r, g, b, light, 1, 1);
			vertex(vertexConsumer, matrix4f, matrix3f, v4[0]+getrandom(), v4[1]+getrandom(), v4[2]+getrandom(), r, g, b, light, 0, 1);
	}
			

	private void vertex(VertexConsumer vertexConsumer, Matrix4f matrix4f, Matrix3f matrix3f,
						float x, float y, float z,
						int r, int g, int b,
						 int light, float u, float v) {
		// The element calls follow the entity vertex layout of position, colour, UV, overlay,
		// light and normal, and the vertex is closed at the end; alpha is fixed at 255.
		vertexConsumer.m_252986_(matrix4f, x, y, z)
			   .m_6122_(r, g, b, 255)
			   .m_7421_(u, v)
			   .m_86008_(0)
			   .m_85969_(light)
			   .m_252939_(matrix3f, 0, 0, 0)
			   .m_5752_();
	}

	@Override
	public ResourceLocation getTextureLocation(TheErrorItem instance) {
		return super.getTextureLocation(instance);
	}
}
