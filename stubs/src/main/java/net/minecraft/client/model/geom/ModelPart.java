// Stand-in for Minecraft 1.20.1 (Forge 47): a part of a Java model: its pose in its parent, its cubes and its named
// children, drawn into a vertex buffer; not the game's code.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
	private final List<Cube> cubes;
	private final Map<String, ModelPart> children;
	private final PartPose pose;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose pose) {
		this.cubes = cubes;
		this.children = children;
		this.pose = pose;
	}

	public ModelPart m_171324_(String name) { // getChild
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	/** Draws the part where its pose puts it (pixels are sixteenths of a block), then its children within it. */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) { // render
		// Every part is drawn here; the game skips a part, and its children, while it is hidden.
		poseStack.m_85836_();
		poseStack.m_252880_(pose.x() / 16.0F, pose.y() / 16.0F, pose.z() / 16.0F);
		poseStack.m_252781_(new Quaternionf().rotationZYX(pose.zRot(), pose.yRot(), pose.xRot()));
		for (Cube cube : cubes)
			cube.compile(poseStack.m_85850_(), buffer, light, overlay, red, green, blue, alpha);
		for (ModelPart child : children.values())
			child.m_104306_(poseStack, buffer, light, overlay, red, green, blue, alpha);
		poseStack.m_85849_();
	}

	/** A box in pixels, its six faces textured from the box layout at its texture offset. */
	public static final class Cube {
		/** Each face: its normal, then its four corners (bit 0 of a corner: max x, bit 1: max y, bit 2: max z). */
		private static final int[][] FACES = {{0, -1, 0, 5, 4, 0, 1}, {0, 1, 0, 2, 3, 7, 6}, {-1, 0, 0, 0, 4, 6, 2}, {0, 0, -1, 1, 0, 2, 3}, {1, 0, 0, 5, 1, 3, 7}, {0, 0, 1, 4, 5, 7, 6}};
		private final float[] min, max;
		/** Each face's u0, v0, u1, v1 (0 to 1 across the texture). */
		private final float[][] uvs = new float[6][];

		public Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow, boolean mirror, float textureWidth, float textureHeight) {
			min = new float[] {x - grow, y - grow, z - grow};
			max = new float[] {x + width + grow, y + height + grow, z + depth + grow};
			float u = texU, v = texV, w = width, h = height, d = depth;
			float[][] pixels = {{u + d, v, u + d + w, v + d}, {u + d + w, v, u + d + w + w, v + d}, {u, v + d, u + d, v + d + h}, {u + d, v + d, u + d + w, v + d + h},
					{u + d + w, v + d, u + d + w + d, v + d + h}, {u + d + w + d, v + d, u + d + w + d + w, v + d + h}};
			for (int f = 0; f < 6; f++) {
				float[] p = pixels[f];
				// Mirror here only swaps each face's u0 and u1; the game's mirror also flips the
				// cube's geometry along x.
				uvs[f] = new float[] {(mirror ? p[2] : p[0]) / textureWidth, p[1] / textureHeight, (mirror ? p[0] : p[2]) / textureWidth, p[3] / textureHeight};
			}
		}

		public void compile(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, float red, float green, float blue, float alpha) {
			Matrix4f matrix = pose.m_252922_();
			Matrix3f normal = pose.m_252943_();
			for (int f = 0; f < 6; f++) {
				int[] face = FACES[f];
				float[] uv = uvs[f];
				for (int i = 0; i < 4; i++) {
					int corner = face[3 + i];
					float x = ((corner & 1) == 0 ? min[0] : max[0]) / 16.0F, y = ((corner & 2) == 0 ? min[1] : max[1]) / 16.0F, z = ((corner & 4) == 0 ? min[2] : max[2]) / 16.0F;
					buffer.m_252986_(matrix, x, y, z).m_85950_(red, green, blue, alpha).m_7421_(i == 1 || i == 2 ? uv[0] : uv[2], i < 2 ? uv[1] : uv[3]).m_86008_(overlay).m_85969_(light)
							.m_252939_(normal, face[0], face[1], face[2]).m_5752_();
				}
			}
		}
	}
}
