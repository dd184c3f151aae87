// Stand-in for Minecraft 1.20.1 (Forge 47): the game's own particle types that the mod sends, not the game's code.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleTypes {
	public static final SimpleParticleType f_123810_ = register("end_rod"); // END_ROD
	public static final SimpleParticleType f_123760_ = register("portal"); // PORTAL
	public static final SimpleParticleType f_123762_ = register("smoke"); // SMOKE
	public static final SimpleParticleType f_123766_ = register("sweep_attack"); // SWEEP_ATTACK

	private static SimpleParticleType register(String name) {
		SimpleParticleType type = new SimpleParticleType(false);
		ForgeRegistries.PARTICLE_TYPES.register(new ResourceLocation(name), type);
		return type;
	}
}
