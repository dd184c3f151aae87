/*
 * Forwards the coordinates unchanged to LightningtestProcedure, the same single call
 * TestToolRightclickProcedure makes.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.level.LevelAccessor;

public class TestToolclickblockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		LightningtestProcedure.execute(world, x, y, z);
	}
}
