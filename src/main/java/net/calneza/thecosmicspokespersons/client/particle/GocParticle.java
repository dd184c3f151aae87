/*
 * Client particle that spins and fades over its f_107225_ span. GocParticleProvider creates one
 * per m_6966_ call. The constructor sets f_107225_ from f_107223_.m_188503_(10) and picks a spin
 * rate. Each m_5989_ call then advances f_107231_ by that rate and lowers f_107230_ from 1 towards
 * 0 as f_107224_ grows. Drawing goes through RenderTypeee.INSTANCE.
 */
package net.calneza.thecosmicspokespersons.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.rendertypeee.RenderTypeee;

@OnlyIn(Dist.CLIENT)
public class GocParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static GocParticleProvider provider(SpriteSet spriteSet) {
        return new GocParticleProvider(spriteSet);
    }

    public static class GocParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public GocParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            GocParticle particle = new GocParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;

        }
    }

    /**
     * Added to f_107231_ on each m_5989_. angularAcceleration is 0 and is not reassigned in this
     * class, so the rate stays as the constructor set it.
     */
    private float angularVelocity;
    private float angularAcceleration;

    protected GocParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2f, 0.2f);
        this.f_107663_ *= 2.0f;
        // max keeps f_107225_ at 1 or more, which also keeps the divisor in m_5989_ non-zero.
        // Example: if m_188503_(10) yields 3, f_107225_ is 10 + (3 − 5) = 8.
        this.f_107225_ = org.joml.Math.max(1, 10 + (this.f_107223_.m_188503_(10) - 5));
        this.f_107226_ = 0f;
        this.f_107219_ = true;
        this.f_107215_ = vx * 1;
        this.f_107216_ = vy * 1;
        this.f_107217_ = vz * 1;
        // The product of Math.random() in [0,1) and the integer Mth.m_216271_ returns for bounds
        // -1 and 1; that integer sets the spin's sign, or zeroes it.
        this.angularVelocity = (float) org.joml.Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1);
        this.angularAcceleration = 0.0f;
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // 15728880 equals 0xF000F0 and is returned whatever partialTick is.
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // f_107204_ takes the angle from before this step's increment, so the previous and new
        // angles are both kept.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.angularVelocity;
        this.angularVelocity += this.angularAcceleration;

        // Float division. With f_107225_ = 8 and f_107224_ = 2, alphaProgress is 0.25 and
        // f_107230_ becomes 0.75.
        float alphaProgress = (float) f_107224_ / (float) f_107225_;
        this.f_107230_ = 1F - alphaProgress;
    }
}
