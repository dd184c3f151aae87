// Stand-in for Minecraft 1.20.1 (Forge 47): the game modes, not the game's code.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
