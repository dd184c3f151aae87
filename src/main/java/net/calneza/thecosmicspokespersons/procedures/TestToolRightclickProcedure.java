/*
 * Forwards the coordinates unchanged to LightningtestProcedure, exactly as
 * TestToolclickblockProcedure does.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.level.LevelAccessor;

public class TestToolRightclickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		LightningtestProcedure.execute(world, x, y, z);
	}
}
