/*
 * Client-side particle built by its provider from one shared SpriteSet and drawn through
 * RenderTypeeee.INSTANCE. The constructor sets f_107663_ to 2, f_107225_ to 1000, f_107226_ to
 * zero and f_107219_ to true, and copies the spawn velocity unchanged. m_5989_ only delegates to
 * the superclass.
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
import net.calneza.thecosmicspokespersons.rendertypeeee.RenderTypeeee;

@OnlyIn(Dist.CLIENT)
public class ShadertestParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static ShadertestParticleProvider provider(SpriteSet spriteSet) {
		return new ShadertestParticleProvider(spriteSet);
	}

	public static class ShadertestParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public ShadertestParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			ShadertestParticle particle = new ShadertestParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	/**
	 * Unlike the other particles here, this class does not override m_6355_, so the inherited
	 * value is used rather than the fixed 15728880.
	 */
	protected ShadertestParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		// This assigns outright, so the superclass value of f_107663_ is replaced, not scaled.
		this.f_107663_ = 2f;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 1000;
		this.f_107226_  = 0.0F;
		this.f_107219_ = true;
		this.f_107215_ = vx * 1;
		this.f_107216_= vy *1;
		this.f_107217_= vz *1;
		m_108335_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return RenderTypeeee.INSTANCE;
	}

	public void m_5989_() {
		super.m_5989_();
	}

}
