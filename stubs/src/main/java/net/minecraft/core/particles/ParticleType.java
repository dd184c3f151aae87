// Stand-in for Minecraft 1.20.1 (Forge 47): a registered kind of particle, not the game's code.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	private final boolean overrideLimiter;

	protected ParticleType(boolean overrideLimiter) {
		this.overrideLimiter = overrideLimiter;
	}

	public boolean m_123742_() { // getOverrideLimiter
		return overrideLimiter;
	}
}
