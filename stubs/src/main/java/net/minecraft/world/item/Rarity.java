// Stand-in for Minecraft 1.20.1 (Forge 47): item rarities, not the game's code.
package net.minecraft.world.item;

public enum Rarity {
	COMMON, UNCOMMON, RARE, EPIC
}
