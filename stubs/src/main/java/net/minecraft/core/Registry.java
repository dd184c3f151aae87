// Stand-in for Minecraft 1.20.1 (Forge 47): a data-driven registry (damage types, dimensions) as the level's
// registry access gives it; not the game's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import java.util.LinkedHashMap;
import java.util.Map;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public void register(ResourceLocation id, T value) {
		entries.put(id, value);
	}

	public T m_7745_(ResourceLocation id) { // get
		return entries.get(id);
	}

	/**
	 * This gives a new holder on each call; the game reuses one.
	 */
	public Holder.Reference<T> m_246971_(ResourceKey<T> id) { // getHolderOrThrow
		T value = entries.get(id.m_135782_());
		if (value == null)
			throw new IllegalStateException("Missing key in " + key + ": " + id);
		return new Holder.Reference<>(id, value);
	}
}
