/*
 * Prepares a new SwordSlashEntity by calling m_20242_(true), setting f_19794_, and copying its
 * current motion and two angles into synced data fields. SwordSlashTickProcedure reads DATA_x,
 * DATA_y and DATA_z back on each call, so the motion recorded here is what that step keeps
 * reapplying.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.entity.SwordSlashEntity;

public class SwordSlashSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// These first two steps apply to any entity, while the data writes below apply only to a
		// SwordSlashEntity.
		entity.m_20242_(true);
		entity.f_19794_ = true;
		// Velocity is stored as an int in thousandths of a block per tick, so -0.9 becomes -900.
		if (entity instanceof SwordSlashEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SwordSlashEntity.DATA_x, (int) (entity.m_20184_().m_7096_() * 1000));
		if (entity instanceof SwordSlashEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SwordSlashEntity.DATA_y, (int) (entity.m_20184_().m_7098_() * 1000));
		if (entity instanceof SwordSlashEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SwordSlashEntity.DATA_z, (int) (entity.m_20184_().m_7094_() * 1000));
		// The angles are cast to int, which drops the fraction toward zero: 45.7 is stored as 45
		// and -12.9 as -12.
		if (entity instanceof SwordSlashEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SwordSlashEntity.DATA_rx, (int) entity.m_146908_());
		if (entity instanceof SwordSlashEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SwordSlashEntity.DATA_ry, (int) entity.m_146909_());
	}
}
