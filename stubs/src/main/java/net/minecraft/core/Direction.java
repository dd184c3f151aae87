// Stand-in for Minecraft 1.20.1 (Forge 47): the six directions, not the game's code.
package net.minecraft.core;

public enum Direction {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;

	/** The horizontal direction a yaw faces (0 = south, 90 = west). */
	public static Direction m_122364_(double yaw) { // fromYRot
		int i = Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4);
		return new Direction[]{SOUTH, WEST, NORTH, EAST}[i];
	}
}
