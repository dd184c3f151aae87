/*
 * On spawn, sets m_20242_ to true and starts the MegaErrorEntity's DATA_tick at a random value
 * bounded by -40 and 40, so entities spawned together begin out of step.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.entity.MegaErrorEntity;

public class MegaerrorSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		if (entity instanceof MegaErrorEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(MegaErrorEntity.DATA_tick, Mth.m_216271_(RandomSource.m_216327_(), -40, 40));
	}
}
