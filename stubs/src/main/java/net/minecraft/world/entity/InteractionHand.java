// Stand-in for Minecraft 1.20.1 (Forge 47): the two hands, not the game's code.
package net.minecraft.world.entity;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
