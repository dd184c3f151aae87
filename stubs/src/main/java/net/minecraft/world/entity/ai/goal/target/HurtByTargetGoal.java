// Stand-in for Minecraft 1.20.1 (Forge 47): targets whoever last hurt the mob, not the game's code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
	private final PathfinderMob mob;
	private LivingEntity handled;

	public HurtByTargetGoal(PathfinderMob mob) {
		this.mob = mob;
	}

	@Override
	public boolean m_8036_() { // canUse
		LivingEntity attacker = mob.m_21188_();
		// The same attacker never retriggers this; the game compares hurt timestamps instead.
		return attacker != null && attacker != handled && NearestAttackableTargetGoal.canAttack(mob, attacker);
	}

	@Override
	public void m_8056_() { // start
		handled = mob.m_21188_();
		mob.m_6710_(handled);
	}

	@Override
	public boolean m_8045_() { // canContinueToUse
		return mob.m_5448_() != null && NearestAttackableTargetGoal.canAttack(mob, mob.m_5448_());
	}
}
