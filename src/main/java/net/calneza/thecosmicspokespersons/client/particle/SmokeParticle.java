/*
 * Drives a fading particle whose state is advanced per tick, not per frame as in the other
 * particles here. The constructor picks a span near 10 and a fixed angularVelocity. Each tick runs
 * the inherited update, adds that rate to f_107231_ and lowers alpha as f_107224_ approaches the
 * span. Drawing is left to the inherited render method.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.rendertypee.RenderTypee;

@OnlyIn(Dist.CLIENT)
public class SmokeParticle extends TextureSheetParticle {
    /**
     * Chosen once in the constructor, then added to f_107231_ every tick and never changed.
     */
    private float angularVelocity;
    private final SpriteSet spriteSet;

    public static SmokeParticleProvider provider(SpriteSet spriteSet) {
        return new SmokeParticleProvider(spriteSet);
    }

    public static class SmokeParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public SmokeParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            SmokeParticle particle = new SmokeParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected SmokeParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        this.m_6569_(7.0F);
        // The m_188503_(4) result is shifted down by 2, so results 0 to 3 give spans of 8 to 11.
        // Math.max keeps the span at least 1, so the alpha division in m_5989_ never divides by 0.
        this.f_107225_ = Math.max(1, 10 + (this.f_107223_.m_188503_(4) - 2));
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;

        this.f_107215_ = vx * 1.0;
        this.f_107216_ = vy * 1.0;
        this.f_107217_ = vz * 1.0;

        this.angularVelocity = Mth.m_216267_(f_107223_, -0.5F, 0.5F);
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The old f_107231_ is copied into f_107204_ before the increment, so after each tick the
        // two differ by exactly angularVelocity; swapping these lines would make them equal.
        this.f_107204_ = this.f_107231_;
        this.f_107231_ += this.angularVelocity;

        // Casting both values to float avoids integer division, which would give 0 until the end.
        // For example, f_107224_ = 5 with a span of 10 gives alpha 0.5.
        float alphaProgress = (float)this.f_107224_ / (float)this.f_107225_;
        this.f_107230_ = 1 - alphaProgress;
    }
}
