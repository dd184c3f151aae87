// Stand-in for Minecraft 1.20.1 (Forge 47): effect categories, not the game's code.
package net.minecraft.world.effect;

public enum MobEffectCategory {
	BENEFICIAL, HARMFUL, NEUTRAL
}
