/*
 * Prepares a newly spawned region entity: gravity is turned off, and for a
 * RulesReshapeRegionEntity the rule type is drawn from 0 to 3 inclusive while the height and width
 * data are both set to 3.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.entity.RulesReshapeRegionEntity;

public class RulesReshapeRegionSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		{
			var _obj = entity;
			// Each of the four types has an equal chance.
			if (_obj instanceof RulesReshapeRegionEntity _dataSetI)
				_dataSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_type,
						Mth.m_216271_(RandomSource.m_216327_(), 0, 3));
		}
		{
			var _obj = entity;
			if (_obj instanceof RulesReshapeRegionEntity _dataSetI)
				_dataSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_height, 3);
		}
		{
			var _obj = entity;
			if (_obj instanceof RulesReshapeRegionEntity _dataSetI)
				_dataSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_width, 3);
		}
	}
}
