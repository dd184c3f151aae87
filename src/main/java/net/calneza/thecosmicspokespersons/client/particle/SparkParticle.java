/*
 * Client-only particle together with the provider that builds one per spawn request at the
 * requested position and speed. The constructor sets several inherited fields, copies the spawn
 * speeds, and picks its sprite from the provider's set last. It is the only class here that
 * returns the fixed m_6355_ value while drawing with ParticleRenderType.f_107432_ rather than
 * RenderTypeee.
 */
package net.calneza.thecosmicspokespersons.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Small bright spark that falls and stops on blocks.
 */
@OnlyIn(Dist.CLIENT)
public class SparkParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static SparkParticleProvider provider(SpriteSet spriteSet) {
		return new SparkParticleProvider(spriteSet);
	}

	public static class SparkParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public SparkParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * typeIn is never read, so every spawn differs only in position and speed.
		 */
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			SparkParticle particle = new SparkParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	protected SparkParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 10;
		// 0.5 is the largest f_107226_ among these particles; BigSparkParticle uses 0.3 and the
		// rest use 0.
		this.f_107226_ = 0.5F;
		this.f_107219_ = true;
		// Speeds pass through unchanged because each factor is 1; 0.1 stays 0.1.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		m_108335_(spriteSet);
	}

	/**
	 * Ignores partialTick and returns the same constant every frame.
	 */
	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	/**
	 * Only defers to the superclass, so per-tick movement is the inherited behavior.
	 */
	public void m_5989_() {
		super.m_5989_();
	}

}
