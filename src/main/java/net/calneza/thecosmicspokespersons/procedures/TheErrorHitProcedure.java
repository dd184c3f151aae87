/*
 * Gives a struck living entity the IN_ERROR effect for 10 ticks at amplifier 1, only when its
 * level's m_5776_ is false. Non-living entities are ignored.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModMobEffects;

public class TheErrorHitProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof LivingEntity _entity && !_entity.m_9236_().m_5776_())
			_entity.m_7292_(new MobEffectInstance(TheCosmicSpokespersonsModMobEffects.IN_ERROR.get(), 10, 1));
	}
}
