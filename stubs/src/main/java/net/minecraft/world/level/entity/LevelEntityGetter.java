// Stand-in for Minecraft 1.20.1 (Forge 47): finds a level's entities by UUID or id, not the game's code.
package net.minecraft.world.level.entity;

import java.util.UUID;

public interface LevelEntityGetter<T> {
	T m_142694_(UUID uuid); // get

	T m_142597_(int id); // get
}
