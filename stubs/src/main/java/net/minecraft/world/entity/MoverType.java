// Stand-in for Minecraft 1.20.1 (Forge 47): what moves an entity, not the game's code.
package net.minecraft.world.entity;

public enum MoverType {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER
}
