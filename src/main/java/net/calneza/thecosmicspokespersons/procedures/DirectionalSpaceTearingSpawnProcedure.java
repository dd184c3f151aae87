/*
 * Calls m_20242_(true) on the entity. For a DirectionalSpaceTearingEntity, it also stores a
 * Mth.m_216271_ value drawn over -5..5 into DATA_T through m_20088_().m_135381_.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.entity.DirectionalSpaceTearingEntity;

public class DirectionalSpaceTearingSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		if (entity instanceof DirectionalSpaceTearingEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(DirectionalSpaceTearingEntity.DATA_T, Mth.m_216271_(RandomSource.m_216327_(), -5, 5));
	}
}
