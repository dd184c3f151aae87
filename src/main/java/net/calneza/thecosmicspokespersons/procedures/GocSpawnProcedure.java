/*
 * Prepares a newly spawned Guardian from the world hardmode flag. It clears DATA_music and sets
 * two attribute bases and the current value: 10000 and 50 in hardmode, 2500 and 10 otherwise. It
 * then records the resulting m_21223_ value in DATA_lasthealth, which GocDieProcedure compares
 * against.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class GocSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof GuardianofcausalityEntity _datEntSetS)
			_datEntSetS.m_20088_().m_135381_(GuardianofcausalityEntity.DATA_music, false);
		// These casts require a LivingEntity; any other entity type fails here with a
		// ClassCastException.
		if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(10000);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(50);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(10000);
		} else {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(2500);
			((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22100_(10);
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(2500);
		}
		// Stored after m_21153_ has run, so in normal mode DATA_lasthealth becomes 2500, truncated
		// to int.
		if (entity instanceof GuardianofcausalityEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(GuardianofcausalityEntity.DATA_lasthealth, (int) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
	}
}
