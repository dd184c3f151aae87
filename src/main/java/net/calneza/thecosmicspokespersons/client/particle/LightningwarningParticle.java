/*
 * Client-side particle created by its provider from one shared SpriteSet. The constructor sets
 * f_107663_ to 0.7, f_107225_ to 20 and f_107219_ to true, and copies the spawn velocity. m_5989_
 * adds nothing to the inherited behaviour. The particle renders with ParticleRenderType.f_107432_,
 * and m_6355_ returns the fixed 15728880 whatever the partial tick.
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

@OnlyIn(Dist.CLIENT)
public class LightningwarningParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static LightningwarningParticleProvider provider(SpriteSet spriteSet) {
		return new LightningwarningParticleProvider(spriteSet);
	}

	public static class LightningwarningParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public LightningwarningParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		/**
		 * The type argument is ignored; only the level, position and velocity reach the
		 * constructor.
		 */
		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			LightningwarningParticle particle = new LightningwarningParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	protected LightningwarningParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107663_ = 0.7f;
		this.f_107225_ = 20;
		this.f_107226_ = 0.0F;
		this.f_107219_ = true;
		// The spawn velocity components are taken over unscaled; changing the factor 1 would scale
		// how fast the particle starts moving.
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		m_108335_(spriteSet);
	}

	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	public void m_5989_() {
		super.m_5989_();
	}

}
