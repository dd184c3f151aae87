// Stand-in for Minecraft 1.20.1 (Forge 47): the data-driven registries of the running game, filled by the host
// from the game's own entries and the mods' data folders; not the game's code.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

import java.util.HashMap;
import java.util.Map;

public class RegistryAccess {
	public static final RegistryAccess STANDIN = new RegistryAccess();
	private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> key) { // registryOrThrow
		return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>((ResourceKey) k));
	}
}
