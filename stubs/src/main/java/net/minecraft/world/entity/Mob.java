// Stand-in for Minecraft 1.20.1 (Forge 47): a mob with goals, a target and a look control; its server AI runs
// in its living tick; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	protected final GoalSelector f_21345_ = new GoalSelector(); // goalSelector
	protected final GoalSelector f_21346_ = new GoalSelector(); // targetSelector
	protected LookControl f_21365_; // lookControl
	private LivingEntity target;
	private boolean noAi;
	protected int f_21364_; // xpReward

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		f_21365_ = new LookControl(this);
		if (level != null && !level.m_5776_())
			m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() { // createMobAttributes
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0);
	}

	protected void m_8099_() { // registerGoals
	}

	public LivingEntity m_5448_() { // getTarget
		return target;
	}

	public void m_6710_(LivingEntity target) { // setTarget
		this.target = target;
	}

	public LookControl m_21563_() { // getLookControl
		return f_21365_;
	}

	public void m_21557_(boolean noAi) { // setNoAi
		this.noAi = noAi;
	}

	public boolean m_21525_() { // isNoAi
		return noAi;
	}

	/** Called once when the mob is spawned (summoned, from an egg, by the game). */
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) { // finalizeSpawn
		return data;
	}

	@Override
	public void m_8107_() { // aiStep
		if (!noAi && !m_9236_().m_5776_())
			m_6140_();
		super.m_8107_();
	}

	/** The server AI: targets, goals, the mob's own step, then the look control. */
	protected void m_6140_() { // serverAiStep
		if (target != null && (!target.m_6084_() || target.m_9236_() != m_9236_()))
			target = null;
		// No navigation, move or jump control is ticked here, unlike Minecraft, which runs them
		// around the look control.
		f_21346_.m_25373_();
		f_21345_.m_25373_();
		m_8024_();
		f_21365_.m_8128_();
	}

	protected void m_8024_() { // customServerAiStep
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("NoAI", noAi);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		noAi = tag.m_128471_("NoAI");
	}
}
