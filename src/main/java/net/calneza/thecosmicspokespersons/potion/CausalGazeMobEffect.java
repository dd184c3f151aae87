/*
 * Harmful effect whose m_6742_ hook passes the entity, its level and its position to
 * CausalGazeTickProcedure. m_6584_ answers true for every duration and amplifier, so nothing here
 * holds the hook back.
 */
package net.calneza.thecosmicspokespersons.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.calneza.thecosmicspokespersons.procedures.CausalGazeTickProcedure;

public class CausalGazeMobEffect extends MobEffect {
	public CausalGazeMobEffect() {
		super(MobEffectCategory.HARMFUL, -16777216);
	}

	@Override
	public void m_6742_(LivingEntity entity, int amplifier) {
		CausalGazeTickProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
