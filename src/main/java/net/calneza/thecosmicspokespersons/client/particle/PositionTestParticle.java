/*
 * Client-side particle that is pulled toward every point in the shared Particle_Gravity list of
 * MapVariables for its f_107208_. Each m_5989_ first adds an inverse-square pull from each listed
 * point to f_107215_ through f_107217_. It then lets the inherited m_5989_ run, so the changed
 * velocity is in place before that call. The constructor sets f_107225_ to 1000 and f_107226_ to
 * zero, and the particle renders with ParticleRenderType.f_107432_.
 */
package net.calneza.thecosmicspokespersons.client.particle;

import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

@OnlyIn(Dist.CLIENT)
public class PositionTestParticle extends TextureSheetParticle {

	private final SpriteSet spriteSet;

	public static PositionTestParticleProvider provider(SpriteSet spriteSet) {
		return new PositionTestParticleProvider(spriteSet);
	}

	public static class PositionTestParticleProvider implements ParticleProvider<SimpleParticleType> {

		private final SpriteSet spriteSet;

		public PositionTestParticleProvider(SpriteSet spriteSet) {
			this.spriteSet = spriteSet;
		}

		public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
			PositionTestParticle particle = new PositionTestParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
			return particle;
		}

	}

	protected PositionTestParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
		super(world, x, y, z);
		this.spriteSet = spriteSet;
		this.m_107250_(0.2f, 0.2f);
		this.f_107225_ = 1000;
		this.f_107226_  = 0.0F;
		this.f_107219_ = true;
		this.f_107215_ = vx * 1;
		this.f_107216_= vy *1;
		this.f_107217_= vz *1;
		m_108335_(spriteSet);
	}

	public int m_6355_(float partialTick) {
		return 15728880;
	}

	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107432_;
	}

	/**
	 * Scaling constant shared by all sources. With the masses of 2 and 1 used below, the pull is
	 * 13.3486 divided by the squared distance.
	 */
	public final  float G = 6.6743f;

	public void m_5989_() {
		// Gravity attraction logic
		for (int i = 0; i <TheCosmicSpokespersonsModVariables.MapVariables.get(this.f_107208_).Particle_Gravity.size(); i++) {
			Vec3 source = new Object() {
				public Vec3 get(List<Vec3> list, int index) {
					try {
						return list.get(index);
					} catch (Exception e) {
					}
					// An index that fails to load yields Vec3.f_82478_ instead of throwing, and
					// that point is then used as a source like any other.
					return Vec3.f_82478_;
				}
			}.get(TheCosmicSpokespersonsModVariables.MapVariables.get(this.f_107208_).Particle_Gravity, i);

			// Gravity parameters
			 // Assumed mass of the gravity source
			 float sourceMass = 2f;
			 float particleMass = 1f;// Assumed test mass of the particle

			// Particle's current position
			Vec3 particlePos = new Vec3(this.f_107212_, this.f_107213_, this.f_107214_);

			// Calculate distance and gravitational force
			float dist = (float) particlePos.m_82554_(source);
			// A particle sitting on a source gets no pull from that source this tick.
			if (dist > 0.0001) { // Avoid division by zero
				Vec3 direction = source.m_82546_(particlePos).m_82541_(); // Normalized direction to source
				// At a distance of 2 the pull is 6.6743 × 2 × 1 / 4, about 3.34 per tick; at a
				// distance of 10 it is about 0.13. Pulls from several sources add up.
				double force = (( G * sourceMass * particleMass) / (dist * dist)); // Inverse-square law
				Vec3 accel = direction.m_82490_(force); // Acceleration vector

				// Update particle velocity
				this.f_107215_ += accel.f_82479_;
				this.f_107216_ += accel.f_82480_;
				this.f_107217_ += accel.f_82481_;
			}
		}

		super.m_5989_();

	}
}
