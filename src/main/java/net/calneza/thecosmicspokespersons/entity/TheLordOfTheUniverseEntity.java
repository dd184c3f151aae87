/*
 * Defines a hostile boss mob, animated through GeckoLib, that keeps nine values in its synced
 * data. It saves eight of them to its tag and restores each one only when its key is present. The
 * tick and death hooks run the inherited logic first. They then pass the level, the x, y, z
 * position and the entity to LordTickProcedure and TheLordOfTheUniverseDIEProcedure. A
 * ServerBossEvent shows a white bar: m_6457_ adds a player to it, m_6452_ removes them, and
 * m_8024_ sets its progress from the health ratio. Playback is driven by the animationprocedure
 * string, which the single "procedure" controller reads.
 */
package net.calneza.thecosmicspokespersons.entity;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

import net.minecraftforge.network.PlayMessages;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.procedures.LordTickProcedure;
import net.calneza.thecosmicspokespersons.procedures.TheLordOfTheUniverseDIEProcedure;

public class TheLordOfTheUniverseEntity extends Monster implements GeoEntity {
	/**
	 * Every key is static, so it is created once for the class. The serializer matches the generic
	 * type: f_135030_ for strings, f_135035_ for the boolean and f_135028_ for integers. ANIMATION
	 * is synced like the rest but, unlike them, is never written to the tag.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_music = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Integer> DATA_lasthealth = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_AttackTime = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<Integer> DATA_random = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135028_);
	public static final EntityDataAccessor<String> DATA_AttackType = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_layertype = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> DATA_TargetId = SynchedEntityData.m_135353_(TheLordOfTheUniverseEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Name of the animation the controller should start next; "empty" means none is pending. It is
	 * a plain field, so it is neither synced nor saved.
	 */
	public String animationprocedure = "empty";
	/**
	 * The bar title starts as the name m_5446_ returns at construction. It is replaced each time
	 * m_6457_ runs.
	 */
	private final ServerBossEvent bossInfo = new ServerBossEvent(this.m_5446_(), BossEvent.BossBarColor.WHITE, BossEvent.BossBarOverlay.PROGRESS);

	public TheLordOfTheUniverseEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(TheCosmicSpokespersonsModEntities.THE_LORD_OF_THE_UNIVERSE.get(), world);
	}

	public TheLordOfTheUniverseEntity(EntityType<TheLordOfTheUniverseEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
	}

	/**
	 * Seeds all nine keys. These values are what a new entity holds, and they stay in place for
	 * any key missing from a loaded tag. TEXTURE starts as "the_lord_of_the_universe", which the
	 * model turns into textures/entities/the_lord_of_the_universe.png.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "the_lord_of_the_universe");
		this.f_19804_.m_135372_(DATA_music, false);
		this.f_19804_.m_135372_(DATA_lasthealth, 0);
		this.f_19804_.m_135372_(DATA_AttackTime, 0);
		this.f_19804_.m_135372_(DATA_random, 0);
		this.f_19804_.m_135372_(DATA_AttackType, "nothing");
		this.f_19804_.m_135372_(DATA_layertype, "nothing");
		this.f_19804_.m_135372_(DATA_TargetId, "");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Both goals go into f_21346_. Priority 1 (the nearest Player) is preferred over priority 2
	 * (answering whoever caused damage), because the lower number wins.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, false, false));
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this));
	}

	@Override
	public void m_6667_(DamageSource source) {
		super.m_6667_(source);
		TheLordOfTheUniverseDIEProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * ANIMATION is not saved, so after a reload it goes back to "undefined". These key strings
	 * must match the ones m_7378_ checks.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128379_("Datamusic", this.f_19804_.m_135370_(DATA_music));
		compound.m_128405_("Datalasthealth", this.f_19804_.m_135370_(DATA_lasthealth));
		compound.m_128405_("DataAttackTime", this.f_19804_.m_135370_(DATA_AttackTime));
		compound.m_128405_("Datarandom", this.f_19804_.m_135370_(DATA_random));
		compound.m_128359_("DataAttackType", this.f_19804_.m_135370_(DATA_AttackType));
		compound.m_128359_("Datalayertype", this.f_19804_.m_135370_(DATA_layertype));
		compound.m_128359_("DataTargetId", this.f_19804_.m_135370_(DATA_TargetId));
	}

	/**
	 * A key missing from the tag leaves its value from m_8097_. Strings are read with m_128461_,
	 * the boolean with m_128471_ and integers with m_128451_, matching how m_7380_ wrote them.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.f_19804_.m_135381_(TEXTURE, compound.m_128461_("Texture"));
		if (compound.m_128441_("Datamusic"))
			this.f_19804_.m_135381_(DATA_music, compound.m_128471_("Datamusic"));
		if (compound.m_128441_("Datalasthealth"))
			this.f_19804_.m_135381_(DATA_lasthealth, compound.m_128451_("Datalasthealth"));
		if (compound.m_128441_("DataAttackTime"))
			this.f_19804_.m_135381_(DATA_AttackTime, compound.m_128451_("DataAttackTime"));
		if (compound.m_128441_("Datarandom"))
			this.f_19804_.m_135381_(DATA_random, compound.m_128451_("Datarandom"));
		if (compound.m_128441_("DataAttackType"))
			this.f_19804_.m_135381_(DATA_AttackType, compound.m_128461_("DataAttackType"));
		if (compound.m_128441_("Datalayertype"))
			this.f_19804_.m_135381_(DATA_layertype, compound.m_128461_("Datalayertype"));
		if (compound.m_128441_("DataTargetId"))
			this.f_19804_.m_135381_(DATA_TargetId, compound.m_128461_("DataTargetId"));
	}

	/**
	 * The procedure runs after the inherited logic, so it sees the position and state that logic
	 * left.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		LordTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	/**
	 * The title is rebuilt on each call, so a display name N becomes "N/" followed by the m_20149_
	 * string. The rebuild happens before the player is added, so they see the current title.
	 */
	@Override
	public void m_6457_(ServerPlayer player) {
		super.m_6457_(player);
		this.bossInfo.m_6456_(Component.m_237113_(this.m_5446_().getString() + "/" + this.m_20149_()));
		this.bossInfo.m_6543_(player);
	}

	@Override
	public void m_6452_(ServerPlayer player) {
		super.m_6452_(player);
		this.bossInfo.m_6539_(player);
	}

	/**
	 * Float ratio of m_21223_ to m_21233_: 2500 of 5000 gives 0.5.
	 */
	@Override
	public void m_8024_() {
		super.m_8024_();
		this.bossInfo.m_142711_(this.m_21223_() / this.m_21233_());
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 5000);
		builder = builder.m_22268_(Attributes.f_22284_, 20);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 64);
		return builder;
	}

	/**
	 * A pending name is applied only while the controller is STOPPED, so it never cuts into a
	 * playing animation. If the controller is still STOPPED right after setAnimation, the name is
	 * cleared to "empty" and the controller is reset. The method returns STOP when nothing is
	 * pending and CONTINUE otherwise.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			return PlayState.STOP;
		}
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * Writes only the synced ANIMATION value. procedurePredicate reads animationprocedure instead.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
