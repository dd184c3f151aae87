/*
 * A GeckoLib-animated Monster subclass whose per-tick work is delegated to
 * LightningAttackTickProcedure, with the level, position and entity passed on every m_6075_ call.
 * It carries a synced integer DATA_Tick that starts at 0 and is saved and loaded under "DataTick";
 * no code in this class changes it otherwise. It adds no targeting goals.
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
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.procedures.LightningAttackTickProcedure;

public class LightningAttackEntity extends Monster implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(LightningAttackEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * TEXTURE defaults to "lightning_attack" in m_8097_ and is saved as "Texture".
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(LightningAttackEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Integer counter seeded to 0; the tag name in m_7380_ and m_7378_ is "DataTick" with that
	 * exact capitalisation.
	 */
	public static final EntityDataAccessor<Integer> DATA_Tick = SynchedEntityData.m_135353_(LightningAttackEntity.class, EntityDataSerializers.f_135028_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Animation name waiting for the controller; "empty" marks no request.
	 */
	public String animationprocedure = "empty";

	public LightningAttackEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Delegates with the registered LIGHTNING_ATTACK type, leaving the packet unread.
		this(TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get(), world);
	}

	public LightningAttackEntity(EntityType<LightningAttackEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "lightning_attack");
		this.f_19804_.m_135372_(DATA_Tick, 0);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
		// These two tag names must match m_7378_, or the value falls back to its m_8097_ default
		// on load.
		compound.m_128405_("DataTick", this.f_19804_.m_135370_(DATA_Tick));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.f_19804_.m_135381_(TEXTURE, compound.m_128461_("Texture"));
		// A compound without "DataTick" leaves the counter at 0.
		if (compound.m_128441_("DataTick"))
			this.f_19804_.m_135381_(DATA_Tick, compound.m_128451_("DataTick"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Called after the superclass step on each call, with no m_5776_ check in this class.
		LightningAttackTickProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Builder from Mob.m_21552_ with five values set, returned unbuilt.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState procedurePredicate(AnimationState event) {
		// A queued name is applied only while the controller is STOPPED; if still STOPPED right
		// after, the name resets to "empty" and the controller is forced to reset. Queued name
		// during playback: CONTINUE; none queued: STOP.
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

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller named "procedure", 4-tick transition.
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
