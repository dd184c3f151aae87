/*
 * Runs per step for a sword slash. It keeps m_20242_(true) and f_19794_ set, calls m_146870_ when
 * the block at its position fails m_46859_ on the non-m_5776_ side, resets its motion from the
 * stored thousandths and raises DATA_Tick by one.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.SwordSlashEntity;

public class SwordSlashTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.m_20242_(true);
		entity.f_19794_ = true;
		// This check does not return, so a slash flagged here still gets its motion and counter
		// updated in the same call.
		if (!world.m_46859_(BlockPos.m_274561_(x, y, z))) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
		// The stored velocity (in thousandths) is reapplied every tick, so the slash moves at a
		// constant speed without drag.
		entity.m_20256_(new Vec3(((entity instanceof SwordSlashEntity _datEntS ? _datEntS.m_20088_().m_135370_(SwordSlashEntity.DATA_x) : 0)) / 1000.0,
				((entity instanceof SwordSlashEntity _datEntS ? _datEntS.m_20088_().m_135370_(SwordSlashEntity.DATA_y) : 0)) / 1000.0, ((entity instanceof SwordSlashEntity _datEntS ? _datEntS.m_20088_().m_135370_(SwordSlashEntity.DATA_z) : 0)) / 1000.0));
		// For an entity that is not a SwordSlashEntity the motion above becomes zero and DATA_Tick
		// is left untouched. Otherwise the counter goes 0, 1, 2 across calls.
		if (entity instanceof SwordSlashEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(SwordSlashEntity.DATA_Tick, ((entity instanceof SwordSlashEntity _datEntG ? _datEntG.m_20088_().m_135370_(SwordSlashEntity.DATA_Tick) : 0)) + 1);
	}
}
