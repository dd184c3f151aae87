package net.calneza.thecosmicspokespersons.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only blue flame that spins, shifts colour from blue to black, shrinks, and is pulled back
 * towards its spawn X/Z.
 */
@OnlyIn(Dist.CLIENT)
public class Fire2Particle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private float angularVelocity;
    private float angularAcceleration;
    private float red;
    private float green;
    private float blue;
    private final double initialX;
    private final double initialZ;

    public static Fire2ParticleProvider provider(SpriteSet spriteSet) {
        return new Fire2ParticleProvider(spriteSet);
    }

    public static class Fire2ParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Fire2ParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            Fire2Particle particle = new Fire2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected Fire2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.05F, 0.05F);

        // The lifetime is 14 plus a random 0..9, giving 14 to 23 ticks.
        this.f_107225_ = 14 + this.f_107223_.m_188503_(10);
        this.f_107663_ = 0.1F;
        this.f_107226_ = -1.0F;
        this.f_107219_ = true;

        this.initialX = x;
        this.initialZ = z;

        // Input speed is scaled to a tenth, plus random jitter of +/-0.05 on X/Z. The Y jitter is
        // only in 0..0.1, so it never pushes downward.
        this.f_107215_ = vx * 0.1D + (this.f_107223_.m_188500_() - 0.5D) * 0.1D;
        this.f_107216_ = vy * 0.1D + (this.f_107223_.m_188500_()) * 0.1D;
        this.f_107217_ = vz * 0.1D + (this.f_107223_.m_188500_() - 0.5D) * 0.1D;

        // Spin per tick is a random integer -3..3 divided by 10, giving -0.3 to 0.3.
        this.angularVelocity = Mth.m_216271_(this.f_107223_, -3, 3) / 10.0F;

        this.red = 0.2F;
        this.green = 0.05F;
        this.blue = 0.93F;

        this.f_107227_ = this.red;
        this.f_107228_ = this.green;
        this.f_107229_ = this.blue;
        this.f_107230_ = 1.0F;

        // The previous and current rotation start one step apart, so the spin shows from the first
        // frame.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.angularVelocity;

        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107432_;
    }

    @Override
    public void m_5989_() {
        // super moves the particle with the current velocity first; the attraction and decay below
        // take effect on the next tick.
        super.m_5989_();
        this.f_107204_ = this.f_107231_;  // Remember previous rotation
        this.f_107231_ += this.angularVelocity;  // Advance rotation

        // Interpolating colors
        float lifeRatio = (float) this.f_107224_ / this.f_107225_;

        // Three bands of about a third each; each band's interpolation factor is rescaled to 0..1
        // within that band.
        if (lifeRatio < 0.33F) {
            // Transition from blue to cyan
            this.f_107227_ = Mth.m_14179_(lifeRatio / 0.33F, this.red, 0.0F);  // R: blue to cyan
            this.f_107228_ = Mth.m_14179_(lifeRatio / 0.33F, this.green, 0.4F); // G: blue to cyan
            this.f_107229_ = Mth.m_14179_(lifeRatio / 0.33F, this.blue, 0.98F);  // B: blue to cyan
        } else if (lifeRatio < 0.66F) {
            // Transition from cyan to dark blue
            this.f_107227_ = Mth.m_14179_((lifeRatio - 0.33F) / 0.33F, 0.0F, 0.1F); // R: cyan to dark blue
            this.f_107228_ = Mth.m_14179_((lifeRatio - 0.33F) / 0.33F, 0.4F, 0.2F); // G: cyan to dark blue
            this.f_107229_ = Mth.m_14179_((lifeRatio - 0.33F) / 0.33F, 0.98F, 0.6F); // B: cyan to dark blue
        } else {
            // Transition from dark blue to black
            this.f_107227_ = Mth.m_14179_((lifeRatio - 0.66F) / 0.34F, 0.1F, 0.0F);  // R: dark blue to black
            this.f_107228_ = Mth.m_14179_((lifeRatio - 0.66F) / 0.34F, 0.2F, 0.0F); // G: dark blue to black
            this.f_107229_ = Mth.m_14179_((lifeRatio - 0.66F) / 0.34F, 0.6F, 0.0F);  // B: dark blue to black
        }

        // Shrinking effect
        this.f_107663_ = Mth.m_14179_(lifeRatio, 0.1F, 0.0F);  // Adjust size from 0.1 to 0.0

        // Attract particle towards initial X and Z position
        if (lifeRatio >= 0.0F) {
            // For example, at ratio 0.5 with the particle 0.2 blocks east of its spawn X, 0.2 *
            // 0.2 = 0.04 is taken off the X velocity.
            double attractionStrength = 0.4 * lifeRatio;  // Attraction grows stronger with age

            // Calculate attraction force towards initial X and Z
            double dx = (this.initialX - this.f_107212_) * attractionStrength;
            double dz = (this.initialZ - this.f_107214_) * attractionStrength;

            // Apply the attraction to the particle's velocity
            this.f_107215_ += dx;  // X-axis attraction
            this.f_107217_ += dz;  // Z-axis attraction
        }

        // Decay velocity every tick
        this.f_107215_ *= 0.95D;  // Reduce X velocity
        // Decay is applied after attraction, so it also damps the pull just added. Y has no
        // attraction and only decays.
        this.f_107216_ *= 0.95D;  // Reduce Y velocity
        this.f_107217_ *= 0.95D;  // Reduce Z velocity
    }
}
