/*
 * Client particle that carries its creation speed unchanged, returns a fixed light value and draws
 * through RenderTypeee.INSTANCE. LaserParticleProvider creates one per m_6966_ call. It does not
 * override m_5744_, so drawing comes from TextureSheetParticle with the SpriteSet given to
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
public class LaserParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static LaserParticleProvider provider(SpriteSet spriteSet) {
        return new LaserParticleProvider(spriteSet);
    }

    public static class LaserParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public LaserParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            LaserParticle particle = new LaserParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;

        }
    }

    protected LaserParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2f, 0.2f);
        // f_107663_ is scaled by 10 from the superclass's value. f_107225_ is 1 here against 2 in
        // GocLaserParticle, and f_107219_ is true where GocLaserParticle sets false.
        this.f_107663_ *= 10.0f;
        this.f_107225_ = 1;
        this.f_107226_ = 0f;
        this.f_107219_ = true;
        this.f_107230_ = 0.5f;
        // A mag of 1.0 keeps the speed arguments as given; changing it would scale all three
        // alike.
        double mag = 1.0;
        this.f_107215_ = vx * mag;
        this.f_107216_ = vy * mag;
        this.f_107217_ = vz * mag;

        this.m_108335_(spriteSet);
    }



    @Override
    public int m_6355_(float partialTick) {
        // Returns the same value, 0xF000F0, for every partialTick.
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
