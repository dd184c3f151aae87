// Stand-in for Minecraft 1.20.1 (Forge 47): the six directions, not the game's code.
package net.minecraft.core;

public enum Direction {
	DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

	private final int stepX, stepY, stepZ;

	Direction(int stepX, int stepY, int stepZ) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public int m_122429_() { // getStepX
		return stepX;
	}

	public int m_122430_() { // getStepY
		return stepY;
	}

	public int m_122431_() { // getStepZ
		return stepZ;
	}

	/** The horizontal direction a yaw faces (0 = south, 90 = west). */
	public static Direction m_122364_(double yaw) { // fromYRot
		int i = Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4);
		return new Direction[]{SOUTH, WEST, NORTH, EAST}[i];
	}
}
