/*
 * Client-side particle built by its provider from one shared SpriteSet and drawn through
 * RenderTypeee.INSTANCE. The constructor fixes the size, sets f_107225_ to 7 and copies the spawn
 * velocity. Each m_5989_ then lowers f_107230_ in a straight line toward zero as f_107224_
 * approaches f_107225_.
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
import net.calneza.thecosmicspokespersons.rendertypeee.RenderTypeee;

@OnlyIn(Dist.CLIENT)
public class LightningSmokeParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static LightningSmokeParticleProvider provider(SpriteSet spriteSet) {
		return new LightningSmokeParticleProvider(spriteSet);
	}

	public static class LightningSmokeParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public LightningSmokeParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			LightningSmokeParticle particle = new LightningSmokeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	protected LightningSmokeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		// This multiplies rather than assigns, so the final f_107663_ is 15 times whatever the
		// superclass constructor left there.
		this.f_107663_ *= 15f;
		this.f_107225_ = 7;
		this.f_107226_ = 0.0F;
		this.f_107219_ = false;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		m_108335_(spriteSet);
	}

	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return RenderTypeee.INSTANCE;
	}

	public void m_5989_() {
		super.m_5989_();
		// The cast to float comes before the division, so the ratio is not cut down by integer
		// division. With f_107225_ at 7 and f_107224_ at 3, the ratio is about 0.43 and f_107230_
		// becomes about 0.57.
		float alphaProgress = (float)f_107224_ / f_107225_;
		f_107230_ = (1.0f - alphaProgress);
	}

}
