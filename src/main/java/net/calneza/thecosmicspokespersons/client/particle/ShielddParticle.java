/*
 * Client-side particle built by its provider from one shared SpriteSet and drawn through
 * RenderTypeee.INSTANCE, with m_6355_ returning the fixed 15728880. The constructor sets f_107663_
 * to 2.25, f_107225_ to 1 and f_107230_ to 0.5. Every m_5744_ forces f_107227_ and f_107228_ to
 * 0.5 before handing off to the inherited m_5744_.
 */
package net.calneza.thecosmicspokespersons.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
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
public class ShielddParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static ShielddParticleProvider provider(SpriteSet spriteSet) {
		return new ShielddParticleProvider(spriteSet);
	}

	public static class ShielddParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public ShielddParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			ShielddParticle particle = new ShielddParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	protected ShielddParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2F, 0.2F);
		this.f_107663_ = 2.25f;
		// An f_107225_ of 1 is the shortest among these particles, and nothing in this class
		// changes it later.
		this.f_107225_ = 1;
		this.f_107226_ = 0.0F;
		this.f_107219_ = false;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		// This value is set once here, and neither m_5989_ nor m_5744_ in this class touches it
		// afterwards.
		this.f_107230_=0.5f;
		m_108335_(spriteSet);
	}

	public ParticleRenderType m_7556_() {
		return RenderTypeee.INSTANCE;
	}

	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public void m_5989_() {
		super.m_5989_();
	}

	@Override
	public void m_5744_(VertexConsumer vertexconsumer, Camera camera, float partialTicks) {

		// These two values are set on each frame just before the inherited m_5744_, so they are
		// 0.5 whenever the particle is drawn, whatever else wrote them. f_107229_ is left alone.
		this.f_107228_=0.5f;
		this.f_107227_ = 0.5f;

		super.m_5744_(vertexconsumer, camera, partialTicks);
	}

}
