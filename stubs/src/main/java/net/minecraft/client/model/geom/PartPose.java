// Stand-in for Minecraft 1.20.1 (Forge 47): where a model part sits in its parent (pixels) and how it is turned
// (radians); not the game's code.
package net.minecraft.client.model.geom;

public record PartPose(float x, float y, float z, float xRot, float yRot, float zRot) {
	public static final PartPose ZERO = m_171419_(0, 0, 0);

	public static PartPose m_171419_(float x, float y, float z) { // offset
		return m_171423_(x, y, z, 0, 0, 0);
	}

	public static PartPose m_171423_(float x, float y, float z, float xRot, float yRot, float zRot) { // offsetAndRotation
		return new PartPose(x, y, z, xRot, yRot, zRot);
	}
}
