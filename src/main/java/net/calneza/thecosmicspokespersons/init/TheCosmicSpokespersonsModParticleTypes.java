/*
 * Declares the mod's particle types as SimpleParticleType entries in a Forge DeferredRegister
 * under the_cosmic_spokespersons. A SimpleParticleType serves as its own particle options, so
 * spawning one carries no extra data. The boolean given to each constructor is the
 * override-limiter flag: types built with true are still spawned beyond the usual distance cutoff
 * and under reduced particle settings, while types built with false obey both limits. These
 * entries hold only identity. Each particle's look comes from a client-side provider and a
 * particle definition file that share the same key.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheCosmicSpokespersonsModParticleTypes {
	/**
	 * Keys become the_cosmic_spokespersons:<key>, and commands and particle definition files refer
	 * to them by that full id. Renaming a key therefore means renaming its definition file as
	 * well.
	 */
	public static final DeferredRegister<ParticleType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "the_cosmic_spokespersons");
	/**
	 * With false, the client may skip this particle when the viewer is far away or has particles
	 * set to decreased or minimal.
	 */
	public static final RegistryObject<SimpleParticleType> LIGHTNINGWARNING = REGISTRY.register("lightningwarning", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTNING_SMOKE = REGISTRY.register("lightning_smoke", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SNAKESPRINT = REGISTRY.register("snakesprint", () -> new SimpleParticleType(false));
	/**
	 * With true, like LASERFROMSKY, TRAIL, SHIELDD and GOC_LASER, the particle spawns regardless
	 * of distance or particle setting. Switching it to false lets the client drop it for distant
	 * or low-setting players.
	 */
	public static final RegistryObject<SimpleParticleType> LASER = REGISTRY.register("laser", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> LASERFROMSKY = REGISTRY.register("laserfromsky", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> TRAIL = REGISTRY.register("trail", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ANNIHILATION_RIPPLE = REGISTRY.register("annihilation_ripple", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> GOC = REGISTRY.register("goc", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> AOF = REGISTRY.register("aof", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> CUBE = REGISTRY.register("cube", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SHOCKWAVE = REGISTRY.register("shockwave", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BOUNCING = REGISTRY.register("bouncing", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SHOCKWAVE_2 = REGISTRY.register("shockwave_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BLACKHOLETEST = REGISTRY.register("blackholetest", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SHOCKWAVE_3 = REGISTRY.register("shockwave_3", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> OUTER_UNIVERSE_DUST = REGISTRY.register("outer_universe_dust", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FIRE = REGISTRY.register("fire", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FIRE_2 = REGISTRY.register("fire_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> TRAILTEST = REGISTRY.register("trailtest", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTNING = REGISTRY.register("lightning", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SMOKE = REGISTRY.register("smoke", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SHADERTEST = REGISTRY.register("shadertest", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> EXPLOSION_SHOCKWAVE = REGISTRY.register("explosion_shockwave", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> EXPLOSION = REGISTRY.register("explosion", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> EXPLOSION_2 = REGISTRY.register("explosion_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> SPARK = REGISTRY.register("spark", () -> new SimpleParticleType(false));
	/**
	 * SHIELDD and GOC_LASER are the last override-limiter entries, and every type after them obeys
	 * the client limits.
	 */
	public static final RegistryObject<SimpleParticleType> SHIELDD = REGISTRY.register("shieldd", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> GOC_LASER = REGISTRY.register("goc_laser", () -> new SimpleParticleType(true));
	public static final RegistryObject<SimpleParticleType> ERROR_SHOCKWAVE = REGISTRY.register("error_shockwave", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> FLASH = REGISTRY.register("flash", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BBBBIG_FLASH = REGISTRY.register("bbbbig_flash", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BIGEXPLOSION_SHOCKWAVE = REGISTRY.register("bigexplosion_shockwave", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BIG_SPARK = REGISTRY.register("big_spark", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> BIG_SHOCKWAVE = REGISTRY.register("big_shockwave", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> HUANGCHECHEFLASH = REGISTRY.register("huangchecheflash", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> AFLASH = REGISTRY.register("aflash", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> ASHOCK = REGISTRY.register("ashock", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> LIGHTNING_2 = REGISTRY.register("lightning_2", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> POSITION_TEST = REGISTRY.register("position_test", () -> new SimpleParticleType(false));
	/**
	 * Each type also needs a provider registered on the client. With no provider, the client
	 * creates nothing for a spawn request, and the particle is not shown.
	 */
	public static final RegistryObject<SimpleParticleType> SKYBOX = REGISTRY.register("skybox", () -> new SimpleParticleType(false));
}
