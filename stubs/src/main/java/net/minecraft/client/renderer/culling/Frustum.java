// Stand-in for Minecraft 1.20.1 (Forge 47): the volume the camera sees (JOML's frustum test of the projection and
// view matrices), for culling what is out of view; not the game's code.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import org.joml.FrustumIntersection;
import org.joml.Matrix4f;

public class Frustum {
	private final FrustumIntersection intersection;
	private double camX, camY, camZ;

	public Frustum(Matrix4f view, Matrix4f projection) {
		intersection = new FrustumIntersection(new Matrix4f(projection).mul(view));
	}

	public void prepare(double camX, double camY, double camZ) {
		this.camX = camX;
		this.camY = camY;
		this.camZ = camZ;
	}

	public boolean isVisible(AABB box) {
		return intersection.testAab((float) (box.f_82288_ - camX), (float) (box.f_82289_ - camY), (float) (box.f_82290_ - camZ),
				(float) (box.f_82291_ - camX), (float) (box.f_82292_ - camY), (float) (box.f_82293_ - camZ));
	}
}
