// Stand-in for Minecraft 1.20.1 (Forge 47): what a sent particle carries, not the game's code.
package net.minecraft.core.particles;

public interface ParticleOptions {
	ParticleType<?> m_6012_(); // getType
}
