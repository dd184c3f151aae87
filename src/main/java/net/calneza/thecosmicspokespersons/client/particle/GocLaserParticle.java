/*
 * Client particle that carries its creation speed unchanged, returns a fixed light value and draws
 * through RenderTypeee.INSTANCE. GocLaserParticleProvider builds one per m_6966_ call. It does not
 * override m_5744_, so drawing is left to TextureSheetParticle with the SpriteSet passed to
 * m_108335_.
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
public class GocLaserParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static GocLaserParticleProvider provider(SpriteSet spriteSet) {
        return new GocLaserParticleProvider(spriteSet);
    }

    public static class GocLaserParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public GocLaserParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            GocLaserParticle particle = new GocLaserParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;

        }
    }

    protected GocLaserParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2f, 0.2f);
        // f_107663_ is multiplied by 10 from the value the super constructor leaves. f_107225_ is
        // 2, against 1 in LaserParticle, and f_107228_ and f_107230_ are set here explicitly.
        this.f_107663_ *= 10.0f;
        this.f_107225_ = 2;
        this.f_107226_ = 0f;
        this.f_107219_ = false;
        this.f_107230_ = 0.5f;
        this.f_107228_ = 0f;
        // A mag of 1.0 leaves vx, vy and vz as given; changing it would scale all three speeds
        // together.
        double mag = 1.0;
        this.f_107215_ = vx * mag;
        this.f_107216_ = vy * mag;
        this.f_107217_ = vz * mag;

        this.m_108335_(spriteSet);
    }



    @Override
    public int m_6355_(float partialTick) {
        // Returns 0xF000F0, which is 15728880, for every partialTick; GocParticle returns the same
        // number.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

    }
}
