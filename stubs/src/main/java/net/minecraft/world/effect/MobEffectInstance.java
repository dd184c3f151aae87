// Stand-in for Minecraft 1.20.1 (Forge 47): an effect on an entity: its duration and level; not the game's code.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private final boolean ambient;
	private final boolean visible;

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffect m_19544_() { // getEffect
		return effect;
	}

	public int m_19557_() { // getDuration
		return duration;
	}

	public int m_19564_() { // getAmplifier
		return amplifier;
	}

	public boolean m_19571_() { // isAmbient
		return ambient;
	}

	public boolean m_19572_() { // isVisible
		return visible;
	}

	/** Takes a longer or stronger instance of the same effect; true when something changed. */
	public boolean m_19558_(MobEffectInstance other) { // update
		boolean changed = false;
		if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
			changed = amplifier != other.amplifier || duration != other.duration;
			amplifier = other.amplifier;
			duration = other.duration;
		}
		return changed;
	}

	/** Applies the effect when its tick says so and counts down; false once it has run out. */
	public boolean m_19552_(LivingEntity entity, Runnable onUpdate) { // tick
		// A duration of -1 counts as run out here; the game treats it as infinite.
		if (duration > 0) {
			if (effect.m_6584_(duration, amplifier))
				effect.m_6742_(entity, amplifier);
			duration--;
		}
		return duration > 0;
	}
}
