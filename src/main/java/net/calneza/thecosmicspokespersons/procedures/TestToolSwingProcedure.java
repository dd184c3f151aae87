/*
 * Spawns one CUBE particle offset from (x, y, z), then clears the world flag
 * TheLordOfUniverseSpawn and calls syncData so the false value is shared;
 * TheLordOfTheUniverseDIEProcedure clears the same flag.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class TestToolSwingProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The offset is the entity's m_20154_ vector plus 1.2 upward, with count 1 and zero spread
		// and speed. Only a ServerLevel spawns the particle.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.CUBE.get(), x + entity.m_20154_().f_82479_, y + entity.m_20154_().f_82480_ + 1.2, z + entity.m_20154_().f_82481_, 1, 0, 0, 0, 0);
		TheCosmicSpokespersonsModVariables.WorldVariables.get(world).TheLordOfUniverseSpawn = false;
		TheCosmicSpokespersonsModVariables.WorldVariables.get(world).syncData(world);
	}
}
