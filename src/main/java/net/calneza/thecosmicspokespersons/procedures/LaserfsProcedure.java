/*
 * Asks a ServerLevel to show the LASERFROMSKY particle at the given point, passing 1 and four
 * zeros; on any other world the call does nothing.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

public class LaserfsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.LASERFROMSKY.get(), x, y, z, 1, 0, 0, 0, 0);
	}
}
