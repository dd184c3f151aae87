/*
 * Client-only particle that starts at a fixed 0.2 by 0.2 size with f_107663_ doubled, moves at the
 * speed it was spawned with and fades as it ages. The nested provider keeps the SpriteSet given to
 * provider() and passes it into each particle it builds, where m_108335_ takes its sprite from it;
 * every particle draws through the shared RenderTypeee.INSTANCE.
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
public class SnakesprintParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static SnakesprintParticleProvider provider(SpriteSet spriteSet) {
        return new SnakesprintParticleProvider(spriteSet);
    }

    public static class SnakesprintParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public SnakesprintParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            SnakesprintParticle particle = new SnakesprintParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected SnakesprintParticle(ClientLevel world, double x, double y, double z,
                               double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107663_ *= 2.0F;
        this.f_107225_ = 7;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_107215_ = vx*1;
        this.f_107216_ = vy*1;
        this.f_107217_ = vz*1;
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // f_107230_ falls linearly from 1 as f_107224_ climbs toward the 7 set in the constructor:
        // it is 1 at 0, 1 - 3/7 ≈ 0.57 at 3, and 0 at 7.
        float alphaProgress = (float)this.f_107224_ / (float)this.f_107225_;
        this.f_107230_ = 1.0F - alphaProgress;
    }
}
