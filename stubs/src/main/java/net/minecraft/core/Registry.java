// Stand-in for Minecraft 1.20.1 (Forge 47): a registry as the game's data-driven lookups see it, not the game's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
	T m_7745_(ResourceLocation id); // get

	ResourceLocation m_7981_(T value); // getKey
}
