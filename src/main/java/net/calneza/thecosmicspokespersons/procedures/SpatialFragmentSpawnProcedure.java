/*
 * Sets a SpatialFragmentEntity's DATA_dietick to Mth.m_216271_ over -10 and 10 with a fresh random
 * source, and ignores null and any other entity type.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.entity.SpatialFragmentEntity;

public class SpatialFragmentSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof SpatialFragmentEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SpatialFragmentEntity.DATA_dietick, Mth.m_216271_(RandomSource.m_216327_(), -10, 10));
	}
}
