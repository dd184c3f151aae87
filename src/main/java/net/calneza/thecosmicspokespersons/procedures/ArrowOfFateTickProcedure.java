/*
 * Runs each tick for the arrow. Once its tick count reaches 100 it is discarded on the server.
 * Gravity is kept off, and on the server two AOF particles spawn 4 blocks ahead along its look
 * vector, with 0.5 spread and speed 0.1.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

public class ArrowOfFateTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		if ((immediatesourceentity.f_19797_ >= 100) && !immediatesourceentity.m_9236_().m_5776_())
			immediatesourceentity.m_146870_();
		// Gravity is turned off again on every tick, including the tick on which the arrow is
		// discarded.
		immediatesourceentity.m_20242_(true);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.AOF.get(), x + immediatesourceentity.m_20154_().f_82479_ * 4, y + immediatesourceentity.m_20154_().f_82480_ * 4,
					z + immediatesourceentity.m_20154_().f_82481_ * 4, 2, 0.5, 0.5, 0.5, 0.1);
	}
}
