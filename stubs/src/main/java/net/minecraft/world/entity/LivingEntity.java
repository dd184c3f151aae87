// Stand-in for Minecraft 1.20.1 (Forge 47): an entity with health, attributes and hands, not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps health, hands and active effects in plain fields, with attributes built from the type's
 * registered defaults; on the server each tick counts the death, runs effects and applies simple
 * gravity and drag.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	public int f_20916_; // hurtTime
	public int f_20917_; // hurtDuration
	public int f_20919_; // deathTime
	public float f_20883_; // yBodyRot
	public float f_20885_; // yHeadRot
	protected boolean f_20890_; // dead
	protected float f_20898_; // lastHurt
	private LivingEntity lastHurtByMob;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private ItemStack mainHand = ItemStack.f_41583_;
	private ItemStack offHand = ItemStack.f_41583_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		health = m_21233_();
	}

	@Override
	protected void m_8097_() { // defineSynchedData
	}

	public static AttributeSupplier.Builder m_21183_() { // createLivingAttributes
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_);
	}

	public AttributeMap m_21204_() { // getAttributes
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute attribute) { // getAttribute
		return attributes.m_22146_(attribute);
	}

	public float m_21223_() { // getHealth
		return health;
	}

	public void m_21153_(float health) { // setHealth
		this.health = Math.max(0, Math.min(health, m_21233_()));
	}

	public float m_21233_() { // getMaxHealth
		return (float) attributes.m_22181_(Attributes.f_22276_);
	}

	public boolean m_21224_() { // isDeadOrDying
		return health <= 0;
	}

	@Override
	public boolean m_6084_() { // isAlive
		return !m_213877_() && health > 0;
	}

	public ItemStack m_21205_() { // getMainHandItem
		return mainHand;
	}

	public ItemStack m_21206_() { // getOffhandItem
		return offHand;
	}

	public ItemStack m_21120_(InteractionHand hand) { // getItemInHand
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
		if (hand == InteractionHand.MAIN_HAND)
			mainHand = stack;
		else
			offHand = stack;
	}

	@Override
	public float m_6080_() { // getYHeadRot
		return f_20885_;
	}

	@Override
	public void m_5616_(float yHeadRot) { // setYHeadRot
		f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) { // setYBodyRot
		f_20883_ = yBodyRot;
	}

	/** Forge posts the living tick first; a canceled one skips the entity's tick. */
	@Override
	public void m_8119_() { // tick
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		super.m_8119_();
		m_8107_();
	}

	/** Movement: gravity, the move itself and drag (for a player, what its idle client would do with the motion it was given). */
	public void m_8107_() { // aiStep
		if (!m_9236_().m_5776_())
			m_7023_(Vec3.f_82478_);
	}

	public void m_7023_(Vec3 input) { // travel
		Vec3 motion = m_20184_();
		if (!m_20068_())
			motion = motion.m_82520_(0, -0.08, 0);
		m_20256_(motion);
		m_6478_(MoverType.SELF, m_20184_());
		// Fixed 0.546 on the ground, as if every block had the default slipperiness (0.6 × 0.91);
		// the game reads the friction of the block below, so ice slides further there.
		float friction = m_20096_() ? 0.546F : 0.91F;
		m_20256_(m_20184_().m_82542_(friction, 0.98, friction));
	}

	@Override
	public void m_6075_() { // baseTick
		super.m_6075_();
		if (f_20916_ > 0)
			f_20916_--;
		if (m_21224_() && !m_9236_().m_5776_())
			m_6153_();
		if (!m_9236_().m_5776_())
			m_21217_();
	}

	/** Counts the death animation; the body is removed after 20 ticks. */
	protected void m_6153_() { // tickDeath
		f_20919_++;
		if (f_20919_ >= 20 && !m_213877_())
			m_146870_();
	}

	// ---- damage ----

	@Override
	public boolean m_6469_(DamageSource source, float amount) { // hurt
		// Posts no Forge attack or hurt events and gives no knockback, unlike the game; the
		// invulnerability window and lastHurt rule match it.
		if (m_6673_(source) || m_9236_().m_5776_() || m_21224_())
			return false;
		if (f_19802_ > 10) {
			if (amount <= f_20898_)
				return false;
			m_6475_(source, amount - f_20898_);
			f_20898_ = amount;
		} else {
			f_20898_ = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
			f_20917_ = 10;
			f_20916_ = f_20917_;
		}
		if (source.m_7639_() instanceof LivingEntity attacker)
			lastHurtByMob = attacker;
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	/** Armour absorbs part of the hit, but not of magic. */
	protected void m_6475_(DamageSource source, float amount) { // actuallyHurt
		if (!source.m_276093_(DamageTypes.f_268515_)) {
			float armor = m_21230_();
			// Toughness counts as zero here (a hit of 10 on armor 10 leaves 6), with no
			// enchantments, resistance or absorption, and only this one type skips armor; the game
			// skips it for every type in the bypasses_armor tag.
			amount = amount * (1.0F - Math.min(20.0F, Math.max(armor / 5.0F, armor - amount / 2.0F)) / 25.0F);
		}
		m_21153_(m_21223_() - amount);
	}

	public int m_21230_() { // getArmorValue
		AttributeInstance armor = m_21051_(Attributes.f_22284_);
		return armor == null ? 0 : (int) armor.m_22135_();
	}

	public LivingEntity m_21188_() { // getLastHurtByMob
		return lastHurtByMob;
	}

	/** Forge posts the death first; a canceled death leaves the entity as it is. */
	public void m_6667_(DamageSource source) { // die
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)) || f_20890_)
			return;
		f_20890_ = true;
	}

	@Override
	public void m_6074_() { // kill
		m_6469_(new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268724_)), Float.MAX_VALUE);
	}

	// ---- effects ----

	public boolean m_7292_(MobEffectInstance instance) { // addEffect
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		if (old == null) {
			activeEffects.put(instance.m_19544_(), instance);
			instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		return old.m_19558_(instance);
	}

	public Collection<MobEffectInstance> m_21220_() { // getActiveEffects
		return activeEffects.values();
	}

	public boolean m_21023_(MobEffect effect) { // hasEffect
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance m_21124_(MobEffect effect) { // getEffect
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) { // removeEffect
		MobEffectInstance removed = activeEffects.remove(effect);
		if (removed != null)
			effect.m_6386_(this, attributes, removed.m_19564_());
		return removed != null;
	}

	protected void m_21217_() { // tickEffects
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values()))
			if (!instance.m_19552_(this, () -> {
			}) && activeEffects.get(instance.m_19544_()) == instance)
				m_21195_(instance.m_19544_());
	}

	@Override
	protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
		tag.m_128350_("Health", health);
	}

	@Override
	protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
	}
}
