// Stand-in for Minecraft 1.20.1 (Forge 47): the keys of the game's damage types that the mod uses, not the game's code.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> f_268433_ = register("generic", "generic"); // GENERIC
	ResourceKey<DamageType> f_268450_ = register("lightning_bolt", "lightningBolt"); // LIGHTNING_BOLT
	ResourceKey<DamageType> f_268515_ = register("magic", "magic"); // MAGIC
	ResourceKey<DamageType> f_268565_ = register("explosion", "explosion"); // EXPLOSION
	ResourceKey<DamageType> f_268493_ = register("arrow", "arrow"); // ARROW
	ResourceKey<DamageType> f_268724_ = register("out_of_world", "outOfWorld"); // FELL_OUT_OF_WORLD
	ResourceKey<DamageType> f_268464_ = register("player_attack", "player"); // PLAYER_ATTACK

	private static ResourceKey<DamageType> register(String name, String msgId) {
		ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
		Registry<DamageType> registry = RegistryAccess.STANDIN.m_175515_(Registries.f_268580_);
		// Every type gets exhaustion 0.1 here; in the game generic, magic and out-of-world cause
		// none.
		registry.register(key.m_135782_(), new DamageType(msgId, 0.1F));
		return key;
	}
}
