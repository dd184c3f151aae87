/*
 * Declares the mod's sound events in one deferred register under the namespace
 * the_cosmic_spokespersons, each keyed by the same path its SoundEvent is built from. The
 * RegistryObject fields are the handles other code uses to play these sounds. They resolve only
 * after REGISTRY has been attached to the mod event bus and registration has run, and this class
 * does not attach it itself.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TheCosmicSpokespersonsModSounds {
	/**
	 * This namespace must match the namespace in each ResourceLocation below; otherwise a
	 * registered event points at a location whose sounds.json entry is looked up under a different
	 * namespace.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "the_cosmic_spokespersons");
	/**
	 * Each supplier runs when the register event fires, not when the class loads, and builds the
	 * SoundEvent from a location whose path repeats the registry name: apieceofsnakemusic becomes
	 * the_cosmic_spokespersons:apieceofsnakemusic, which is also the key looked up in sounds.json.
	 */
	public static final RegistryObject<SoundEvent> APIECEOFSNAKEMUSIC = REGISTRY.register("apieceofsnakemusic", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "apieceofsnakemusic")));
	public static final RegistryObject<SoundEvent> LIGHTNINGATTACK = REGISTRY.register("lightningattack", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "lightningattack")));
	public static final RegistryObject<SoundEvent> QUAKE = REGISTRY.register("quake", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "quake")));
	/**
	 * NULL is an ordinary entry whose registry path is the text null; the field holds a
	 * RegistryObject, not Java null.
	 */
	public static final RegistryObject<SoundEvent> NULL = REGISTRY.register("null", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "null")));
	public static final RegistryObject<SoundEvent> BEAMON = REGISTRY.register("beamon", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "beamon")));
	public static final RegistryObject<SoundEvent> BEAMSTART = REGISTRY.register("beamstart", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "beamstart")));
	public static final RegistryObject<SoundEvent> SPRINT = REGISTRY.register("sprint", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "sprint")));
	public static final RegistryObject<SoundEvent> GOCCC = REGISTRY.register("goccc", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "goccc")));
	public static final RegistryObject<SoundEvent> SWING = REGISTRY.register("swing", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "swing")));
	public static final RegistryObject<SoundEvent> GLASSBREAK = REGISTRY.register("glassbreak", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "glassbreak")));
	public static final RegistryObject<SoundEvent> REVERSE = REGISTRY.register("reverse", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "reverse")));
	public static final RegistryObject<SoundEvent> BO = REGISTRY.register("bo", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "bo")));
	public static final RegistryObject<SoundEvent> FUTUREPHANTOM = REGISTRY.register("futurephantom", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "futurephantom")));
	public static final RegistryObject<SoundEvent> EXPLOSION = REGISTRY.register("explosion", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "explosion")));
	public static final RegistryObject<SoundEvent> NUKEEXPLOSION = REGISTRY.register("nukeexplosion", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "nukeexplosion")));
	/**
	 * The path outheruniversemusic is used exactly as written for both the registry name and the
	 * location, so sounds.json must spell it the same way.
	 */
	public static final RegistryObject<SoundEvent> OUTHERUNIVERSEMUSIC = REGISTRY.register("outheruniversemusic", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "outheruniversemusic")));
	public static final RegistryObject<SoundEvent> HURT2 = REGISTRY.register("hurt2", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "hurt2")));
	public static final RegistryObject<SoundEvent> DARKENERGYEXP = REGISTRY.register("darkenergyexp", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "darkenergyexp")));
	public static final RegistryObject<SoundEvent> ABALL = REGISTRY.register("aball", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "aball")));
	public static final RegistryObject<SoundEvent> DDDDD = REGISTRY.register("ddddd", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "ddddd")));
	public static final RegistryObject<SoundEvent> GOCMUSIC = REGISTRY.register("gocmusic", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "gocmusic")));
	/**
	 * Adding a sound takes one more line here with a matching name and path, plus an entry in
	 * sounds.json; DeferredRegister rejects a name that is registered twice.
	 */
	public static final RegistryObject<SoundEvent> THEEND = REGISTRY.register("theend", () -> SoundEvent.m_262824_(new ResourceLocation("the_cosmic_spokespersons", "theend")));
}
