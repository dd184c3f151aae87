// Stand-in for Minecraft 1.20.1 (Forge 47): where an item is drawn (in hand, in the GUI, ...); its constants come
// with the renderers that name them. Not the game's code.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	FIRST_PERSON_LEFT_HAND,
	FIRST_PERSON_RIGHT_HAND
}
