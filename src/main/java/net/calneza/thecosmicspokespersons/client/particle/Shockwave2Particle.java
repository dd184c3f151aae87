/*
 * Client-side particle that draws its own flat, expanding ring instead of the inherited quad. Each
 * m_5744_ turns f_107224_ plus partialTicks into a progress fraction over an f_107225_ of 10. From
 * that it grows f_107663_, fades f_107230_ and emits 64 ring segments lying in one horizontal
 * plane around the particle's camera-relative position. Culling is turned off because the ring
 * reaches far past the particle's own spot, and m_5989_ only delegates.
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
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.rendertypeee.RenderTypeee;

@OnlyIn(Dist.CLIENT)
public class Shockwave2Particle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static Shockwave2ParticleProvider provider(SpriteSet spriteSet) {
		return new Shockwave2ParticleProvider(spriteSet);
	}

	public static class Shockwave2ParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public Shockwave2ParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			Shockwave2Particle particle = new Shockwave2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	protected Shockwave2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 10;
		this.f_107226_ = 0.0F;
		this.f_107219_ = false;
		this.f_107215_ = vx * 1;
		this.f_107216_ = vy * 1;
		this.f_107217_ = vz * 1;
		m_108335_(spriteSet);
	}

	@Override
	public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
		Vec3 cameraPosition = camera.m_90583_();
		// Each coordinate is the Mth.m_14139_ result for its field pair at partialTicks, minus the
		// camera position, so every vertex below is written relative to the camera.
		float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
		float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
		float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

		// At f_107224_ 4 and partialTicks 0.5, progress is 4.5 / 10 = 0.45, which makes f_107663_
		// 11.25 and f_107230_ 0.55.
		float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
		f_107663_ = 25.0f * progress;

		// When f_107224_ equals f_107225_, progress is 1 or more, so 1 - progress could go
		// negative; this branch pins f_107230_ at 0 instead.
		if (this.f_107224_ != this.f_107225_) {
			this.f_107230_ = 1.0f * (1.0f - progress);
		} else {
			this.f_107230_ = 0.0f;
		}

		float currentRadius = this.f_107663_;
		float innerRadius = currentRadius;
		// The band is always 4 wide. At the 11.25 inner radius above it spans 11.25 to 15.25, and
		// at progress 1 it spans 25 to 29.
		float outerRadius = currentRadius + 4.0f;

		int segments = 64;
		// The full turn is split into 64 steps of about 0.098 radians, and the last segment ends
		// back at the start angle.
		float angleIncrement = (float) (2.0 * Math.PI / segments);

		int packedLightIn = 15728880;
		float minU = this.m_5970_();
		float maxU = this.m_5952_();
		float minV = this.m_5951_();
		float maxV = this.m_5950_();

		for (int i = 0; i < segments; i++) {
			float angle1 = i * angleIncrement;
			float angle2 = (i + 1) * angleIncrement;

			float x1Inner = innerRadius * (float) Math.cos(angle1);
			float z1Inner = innerRadius * (float) Math.sin(angle1);
			float x1Outer = outerRadius * (float) Math.cos(angle1);
			float z1Outer = outerRadius * (float) Math.sin(angle1);

			float x2Inner = innerRadius * (float) Math.cos(angle2);
			float z2Inner = innerRadius * (float) Math.sin(angle2);
			float x2Outer = outerRadius * (float) Math.cos(angle2);
			float z2Outer = outerRadius * (float) Math.sin(angle2);

			// Inner vertices pass 0 as the fourth m_85950_ argument and outer vertices pass
			// f_107230_, so that value changes across the band. The u coordinate runs from maxU on
			// the inner edge to minU on the outer edge.
			vertexConsumer.m_5483_(x1Inner + x, y, z1Inner + z).m_7421_(maxU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f).m_85969_(packedLightIn).m_5752_();
			vertexConsumer.m_5483_(x2Inner + x, y, z2Inner + z).m_7421_(maxU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f).m_85969_(packedLightIn).m_5752_();
			vertexConsumer.m_5483_(x2Outer + x, y, z2Outer + z).m_7421_(minU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(packedLightIn).m_5752_();
			vertexConsumer.m_5483_(x1Outer + x, y, z1Outer + z).m_7421_(minU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(packedLightIn).m_5752_();

			// The same four vertices again in reverse order, giving each segment a second quad
			// with the opposite winding.
			vertexConsumer.m_5483_(x1Outer + x, y, z1Outer + z).m_7421_(minU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(packedLightIn).m_5752_();
			vertexConsumer.m_5483_(x2Outer + x, y, z2Outer + z).m_7421_(minU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(packedLightIn).m_5752_();
			vertexConsumer.m_5483_(x2Inner + x, y, z2Inner + z).m_7421_(maxU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f).m_85969_(packedLightIn).m_5752_();
			vertexConsumer.m_5483_(x1Inner + x, y, z1Inner + z).m_7421_(maxU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f).m_85969_(packedLightIn).m_5752_();
		}
	}

	@Override
	public boolean shouldCull() {
		return false;
	}

	public ParticleRenderType m_7556_() {
		return RenderTypeee.INSTANCE;
	}

	public void m_5989_() {
		super.m_5989_();
	}
}
