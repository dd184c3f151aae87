// Stand-in for Minecraft 1.20.1 (Forge 47): anything that stands for an item, not the game's code.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
	Item m_5456_(); // asItem
}
