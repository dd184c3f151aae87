// Stand-in for Minecraft 1.20.1 (Forge 47): a stack of transforms (position and normal matrices, JOML); not the
// game's code.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		poses.add(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void m_85837_(double x, double y, double z) { // translate
		m_252880_((float) x, (float) y, (float) z);
	}

	public void m_252880_(float x, float y, float z) { // translate
		poses.getLast().pose.translate(x, y, z);
	}

	public void m_85841_(float x, float y, float z) { // scale
		Pose pose = poses.getLast();
		pose.pose.scale(x, y, z);
		if (x == y && y == z) {
			if (x < 0)
				pose.normal.scale(-1.0F);
		} else {
			// The game's also multiplies these by the inverse cube root of their product.
			pose.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
		}
	}

	public void m_252781_(Quaternionf rotation) { // mulPose
		Pose pose = poses.getLast();
		pose.pose.rotate(rotation);
		pose.normal.rotate(rotation);
	}

	public void m_85836_() { // pushPose
		Pose pose = poses.getLast();
		poses.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
	}

	public void m_85849_() { // popPose
		poses.removeLast();
	}

	public Pose m_85850_() { // last
		return poses.getLast();
	}

	public static final class Pose {
		private final Matrix4f pose;
		private final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f m_252922_() { // pose
			return pose;
		}

		public Matrix3f m_252943_() { // normal
			return normal;
		}
	}
}
