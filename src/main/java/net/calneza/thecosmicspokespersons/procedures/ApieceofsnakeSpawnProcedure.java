/*
 * Sets up a snake piece as it spawns. The music flag is cleared, then the world's hardmode flag
 * picks max health and armour: 5000 and 50 in hard mode, otherwise 1000 and 10. Health is filled
 * to the new maximum, and that value is copied into the lasthealth data field.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class ApieceofsnakeSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ApieceofsnakeEntity _datEntSetL)
			_datEntSetL.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_music, false);
		if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(5000);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(50);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(5000);
		} else {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(1000);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(10);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(1000);
		}
		// Health is read after it has been set, so lasthealth starts at 1000 or 5000, cast to int.
		if (entity instanceof ApieceofsnakeEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_lasthealth, (int) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
	}
}
