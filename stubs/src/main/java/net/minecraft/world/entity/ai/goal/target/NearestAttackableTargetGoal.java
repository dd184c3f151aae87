// Stand-in for Minecraft 1.20.1 (Forge 47): targets the nearest living entity of a class within the mob's follow
// range (players in creative or spectator mode are left alone); not the game's code.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

import java.util.Comparator;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
	protected final Mob f_26135_; // mob
	protected final Class<T> f_26048_; // targetType

	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
		this(mob, targetType, mustSee, false);
	}

	/**
	 * mustSee and mustReach are ignored here, whereas the game checks line of sight when mustSee
	 * is set.
	 */
	public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee, boolean mustReach) {
		this.f_26135_ = mob;
		this.f_26048_ = targetType;
	}

	static boolean canAttack(Mob mob, LivingEntity target) {
		return target != mob && target.m_6084_() && !(target instanceof Player p && (p.m_7500_() || p.m_5833_()))
				&& mob.m_20280_(target) <= range(mob) * range(mob);
	}

	static double range(Mob mob) {
		var followRange = mob.m_21051_(Attributes.f_22277_);
		return followRange == null ? 16 : followRange.m_22135_();
	}

	@Override
	public boolean m_8036_() { // canUse
		if (f_26135_.m_5448_() != null && canAttack(f_26135_, f_26135_.m_5448_()))
			return false;
		// Searches on every call in a box grown equally in height; the game searches at random
		// intervals, and only 4 blocks up and down.
		T found = f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82400_(range(f_26135_)), e -> canAttack(f_26135_, e)).stream()
				.min(Comparator.comparingDouble(f_26135_::m_20280_)).orElse(null);
		if (found != null)
			f_26135_.m_6710_(found);
		return found != null;
	}

	@Override
	public boolean m_8045_() { // canContinueToUse
		LivingEntity target = f_26135_.m_5448_();
		if (target == null || !canAttack(f_26135_, target)) {
			f_26135_.m_6710_(null);
			return false;
		}
		return true;
	}
}
