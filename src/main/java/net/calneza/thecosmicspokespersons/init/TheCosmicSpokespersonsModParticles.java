/*
 * Links each particle type in TheCosmicSpokespersonsModParticleTypes to the provider factory of
 * its particle class, so the client can build and draw one of those particles when it is spawned.
 * Forge finds the class through its annotation and calls the single static handler when
 * RegisterParticleProvidersEvent is posted on the mod bus. Each call reads its type with get(), so
 * the particle types' deferred register must already have been filled by then, since get() on an
 * unfilled RegistryObject throws.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.client.particle.AflashParticle;
import net.calneza.thecosmicspokespersons.client.particle.AnnihilationRippleParticle;
import net.calneza.thecosmicspokespersons.client.particle.AofParticle;
import net.calneza.thecosmicspokespersons.client.particle.AshockParticle;
import net.calneza.thecosmicspokespersons.client.particle.BBBBIGFlashParticle;
import net.calneza.thecosmicspokespersons.client.particle.BigShockwaveParticle;
import net.calneza.thecosmicspokespersons.client.particle.BigSparkParticle;
import net.calneza.thecosmicspokespersons.client.particle.BigexplosionShockwaveParticle;
import net.calneza.thecosmicspokespersons.client.particle.BlackholetestParticle;
import net.calneza.thecosmicspokespersons.client.particle.BouncingParticle;
import net.calneza.thecosmicspokespersons.client.particle.CubeParticle;
import net.calneza.thecosmicspokespersons.client.particle.ErrorShockwaveParticle;
import net.calneza.thecosmicspokespersons.client.particle.Explosion2Particle;
import net.calneza.thecosmicspokespersons.client.particle.ExplosionParticle;
import net.calneza.thecosmicspokespersons.client.particle.ExplosionShockwaveParticle;
import net.calneza.thecosmicspokespersons.client.particle.Fire2Particle;
import net.calneza.thecosmicspokespersons.client.particle.FireParticle;
import net.calneza.thecosmicspokespersons.client.particle.FlashParticle;
import net.calneza.thecosmicspokespersons.client.particle.GocLaserParticle;
import net.calneza.thecosmicspokespersons.client.particle.GocParticle;
import net.calneza.thecosmicspokespersons.client.particle.HuangchecheflashParticle;
import net.calneza.thecosmicspokespersons.client.particle.LaserParticle;
import net.calneza.thecosmicspokespersons.client.particle.LaserfromskyParticle;
import net.calneza.thecosmicspokespersons.client.particle.Lightning2Particle;
import net.calneza.thecosmicspokespersons.client.particle.LightningParticle;
import net.calneza.thecosmicspokespersons.client.particle.LightningSmokeParticle;
import net.calneza.thecosmicspokespersons.client.particle.LightningwarningParticle;
import net.calneza.thecosmicspokespersons.client.particle.OuterUniverseDustParticle;
import net.calneza.thecosmicspokespersons.client.particle.PositionTestParticle;
import net.calneza.thecosmicspokespersons.client.particle.ShadertestParticle;
import net.calneza.thecosmicspokespersons.client.particle.ShielddParticle;
import net.calneza.thecosmicspokespersons.client.particle.Shockwave2Particle;
import net.calneza.thecosmicspokespersons.client.particle.Shockwave3Particle;
import net.calneza.thecosmicspokespersons.client.particle.ShockwaveParticle;
import net.calneza.thecosmicspokespersons.client.particle.SkyboxParticle;
import net.calneza.thecosmicspokespersons.client.particle.SmokeParticle;
import net.calneza.thecosmicspokespersons.client.particle.SnakesprintParticle;
import net.calneza.thecosmicspokespersons.client.particle.SparkParticle;
import net.calneza.thecosmicspokespersons.client.particle.TrailParticle;
import net.calneza.thecosmicspokespersons.client.particle.TrailtestParticle;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, which renders no
 * particles; the MOD bus is needed because the provider event is a mod lifecycle event, not a game
 * event.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheCosmicSpokespersonsModParticles {
	/**
	 * Each registerSpriteSet call hands its provider the SpriteSet loaded from the particle JSON
	 * named after that type's registry id, so each method reference must take a SpriteSet and
	 * return a ParticleProvider for that type.
	 */
	@SubscribeEvent
	public static void registerParticles(RegisterParticleProvidersEvent event) {
		// Adding a particle takes four matching pieces: a type constant in
		// TheCosmicSpokespersonsModParticleTypes, a class with a static provider method, a sprite
		// JSON and one line in this list; the order of the lines carries no meaning, since each
		// type keys its own entry.
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.LIGHTNINGWARNING.get(), LightningwarningParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.LIGHTNING_SMOKE.get(), LightningSmokeParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SNAKESPRINT.get(), SnakesprintParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.LASER.get(), LaserParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.LASERFROMSKY.get(), LaserfromskyParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.TRAIL.get(), TrailParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.ANNIHILATION_RIPPLE.get(), AnnihilationRippleParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.GOC.get(), GocParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.AOF.get(), AofParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.CUBE.get(), CubeParticle::provider);
		// SHOCKWAVE, SHOCKWAVE_2 and SHOCKWAVE_3 are separate types, each with its own class and
		// sprite set, so changing how one of them looks or moves leaves the others as they are.
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SHOCKWAVE.get(), ShockwaveParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.BOUNCING.get(), BouncingParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SHOCKWAVE_2.get(), Shockwave2Particle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.BLACKHOLETEST.get(), BlackholetestParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SHOCKWAVE_3.get(), Shockwave3Particle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.OUTER_UNIVERSE_DUST.get(), OuterUniverseDustParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.FIRE.get(), FireParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.FIRE_2.get(), Fire2Particle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.TRAILTEST.get(), TrailtestParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.LIGHTNING.get(), LightningParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SMOKE.get(), SmokeParticle::provider);
		// SHADERTEST, TRAILTEST, BLACKHOLETEST and POSITION_TEST are registered in the same way as
		// the rest, so they load in each client session alongside the others.
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SHADERTEST.get(), ShadertestParticle::provider);
		// EXPLOSION_SHOCKWAVE and BIGEXPLOSION_SHOCKWAVE are distinct types, so each needs its own
		// sprite JSON even where the textures are the same.
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.EXPLOSION_SHOCKWAVE.get(), ExplosionShockwaveParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.EXPLOSION.get(), ExplosionParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.EXPLOSION_2.get(), Explosion2Particle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SPARK.get(), SparkParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SHIELDD.get(), ShielddParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.GOC_LASER.get(), GocLaserParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.ERROR_SHOCKWAVE.get(), ErrorShockwaveParticle::provider);
		// FLASH, BBBBIG_FLASH, HUANGCHECHEFLASH and AFLASH are four separate registrations, and a
		// spawn call that names one of these types gets only that type's provider.
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.FLASH.get(), FlashParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.BBBBIG_FLASH.get(), BBBBIGFlashParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.BIGEXPLOSION_SHOCKWAVE.get(), BigexplosionShockwaveParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.BIG_SPARK.get(), BigSparkParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.BIG_SHOCKWAVE.get(), BigShockwaveParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.HUANGCHECHEFLASH.get(), HuangchecheflashParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.AFLASH.get(), AflashParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.ASHOCK.get(), AshockParticle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.LIGHTNING_2.get(), Lightning2Particle::provider);
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.POSITION_TEST.get(), PositionTestParticle::provider);
		// A type left out of this method still exists as a particle type but gets no provider from
		// this class, so the client has nothing here to build it with.
		event.registerSpriteSet(TheCosmicSpokespersonsModParticleTypes.SKYBOX.get(), SkyboxParticle::provider);
	}
}
