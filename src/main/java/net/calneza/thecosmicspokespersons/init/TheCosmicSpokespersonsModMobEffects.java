/*
 * Registers the mod's two status effects under the_cosmic_spokespersons through a Forge
 * DeferredRegister, and each supplier builds its effect only when the register fires.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calneza.thecosmicspokespersons.potion.CausalGazeMobEffect;
import net.calneza.thecosmicspokespersons.potion.InErrorMobEffect;

public class TheCosmicSpokespersonsModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "the_cosmic_spokespersons");
	/**
	 * Code that applies either effect must call get() after registration, because calling it
	 * earlier fails.
	 */
	public static final RegistryObject<MobEffect> CAUSAL_GAZE = REGISTRY.register("causal_gaze", () -> new CausalGazeMobEffect());
	public static final RegistryObject<MobEffect> IN_ERROR = REGISTRY.register("in_error", () -> new InErrorMobEffect());
}
