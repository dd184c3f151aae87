// Stand-in for Minecraft 1.20.1 (Forge 47): an arrow: it flies (with gravity), hurts the first entity in its
// way but its owner by its speed × base damage, pushes it back by its knockback, passes through as many as its
// pierce level, and sticks in a block; not the game's code.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_; // inGround
	private double baseDamage = 2.0;
	private int knockback;
	private byte pierceLevel;
	private boolean critArrow;
	private final Set<Entity> pierced = new HashSet<>();

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	public void m_36781_(double damage) { // setBaseDamage
		this.baseDamage = damage;
	}

	public double m_36789_() { // getBaseDamage
		return baseDamage;
	}

	public void m_36735_(int knockback) { // setKnockback
		this.knockback = knockback;
	}

	public void m_36767_(byte pierceLevel) { // setPierceLevel
		this.pierceLevel = pierceLevel;
	}

	public void m_36762_(boolean crit) { // setCritArrow
		this.critArrow = crit;
	}

	@Override
	public void m_8119_() { // tick
		super.m_8119_();
		if (f_36703_ || m_9236_().m_5776_())
			return;
		Vec3 motion = m_20184_();
		Vec3 from = m_20182_();
		m_6478_(MoverType.SELF, motion);
		if (m_20182_().m_82557_(from.m_82549_(motion)) > 1e-9) {
			f_36703_ = true;
			m_20256_(Vec3.f_82478_);
			return;
		}
		// Only living entities are hit here, while the game's arrow can also hit other entities.
		for (Entity hit : m_9236_().m_6443_(Entity.class, m_20191_().m_82369_(motion.m_82548_()).m_82400_(0.3), e -> e != this && e != m_19749_() && e.m_6084_() && !pierced.contains(e))) {
			if (!(hit instanceof LivingEntity))
				continue;
			onHitEntity(hit, motion);
			if (pierced.size() > pierceLevel) {
				m_146870_();
				return;
			}
		}
		if (!m_20068_())
			m_20256_(m_20184_().m_82542_(0.99, 0.99, 0.99).m_82520_(0, -0.05, 0));
	}

	private void onHitEntity(Entity hit, Vec3 motion) {
		pierced.add(hit);
		int damage = Mth.m_14165_(Mth.m_14008_(motion.m_82553_() * baseDamage, 0.0, Integer.MAX_VALUE));
		if (critArrow)
			damage += f_19796_.m_188503_(damage / 2 + 2);
		Entity owner = m_19749_();
		DamageSource source = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268493_), this, owner == null ? this : owner);
		// Knockback ignores the target's knockback resistance, which the game takes into account,
		// and a hit that deals no damage doesn't bounce the arrow back as in the game.
		if (hit.m_6469_(source, damage) && knockback > 0) {
			Vec3 push = motion.m_82542_(1, 0, 1).m_82541_().m_82490_(knockback * 0.6);
			hit.m_5997_(push.f_82479_, 0.1, push.f_82481_);
		}
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// Pierce level and crit flag aren't saved here; the game saves both.
		tag.m_128347_("damage", baseDamage);
		tag.m_128379_("inGround", f_36703_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		baseDamage = tag.m_128459_("damage");
		f_36703_ = tag.m_128471_("inGround");
	}
}
