// Stand-in for Minecraft 1.20.1 (Forge 47): the kinds of surface height a level can be asked for, not the game's code.
package net.minecraft.world.level.levelgen;

public class Heightmap {
	public enum Types {
		/**
		 * The game also has WORLD_SURFACE_WG and OCEAN_FLOOR_WG, which are missing here.
		 */
		WORLD_SURFACE, OCEAN_FLOOR, MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES
	}
}
