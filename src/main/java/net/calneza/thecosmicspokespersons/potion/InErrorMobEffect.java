/*
 * Harmful effect that hands all its work to two procedures: InErrorTickProcedure runs from two
 * hooks, and InErrorendProcedure runs after the parent's removal step.
 */
package net.calneza.thecosmicspokespersons.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.calneza.thecosmicspokespersons.procedures.InErrorTickProcedure;
import net.calneza.thecosmicspokespersons.procedures.InErrorendProcedure;

public class InErrorMobEffect extends MobEffect {
	public InErrorMobEffect() {
		super(MobEffectCategory.HARMFUL, -65485);
	}
  public void m_6385_(LivingEntity entity, AttributeMap attributeMap,int amplifier)
  {
    InErrorTickProcedure.execute(entity);
  }
  public void m_6742_(LivingEntity entity, int amplifier) {
  	InErrorTickProcedure.execute(entity);
  }

	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap,int amplifier) {
		// The parent's removal logic runs first, and the end procedure runs after it.
		super.m_6386_(entity,attributeMap, amplifier);
		InErrorendProcedure.execute(entity);
	}

	/**
	 * Returns true for every duration and amplifier, so the per-tick hook is never skipped.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}
}
