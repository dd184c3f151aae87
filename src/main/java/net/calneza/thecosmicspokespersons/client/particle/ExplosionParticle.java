/*
 * Client-only textured particle that a nested provider builds from the spawn position, velocity
 * and sprite set. The constructor fixes its size, speed and lifetime. Each frame, m_5744_ draws
 * through the superclass and then picks a frame from a 19-entry sprite sequence based on f_107224_
 * and partialTicks. m_5989_ removes the particle once f_107224_ reaches half of f_107225_.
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
public class ExplosionParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static ExplosionParticleProvider provider(SpriteSet spriteSet) {
        return new ExplosionParticleProvider(spriteSet);
    }

    public static class ExplosionParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ExplosionParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            ExplosionParticle particle = new ExplosionParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected ExplosionParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(5.0F, 5.0F);

        this.f_107663_ *= 30f;
        // With 18 here, the check in m_5989_ removes the particle when f_107224_ reaches 9.
        this.f_107225_ = 18 ;

        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        this.f_107215_ = vx * 1.0D;
        this.f_107216_ = vy * 1.0D;
        this.f_107217_ = vz * 1.0D;

        this.m_108339_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        super.m_5744_(vertexConsumer, camera, partialTicks);
        // The sprite is set after super.m_5744_ has drawn, so the choice shows on the next draw.
        // The index doubles f_107224_ and adds one in the later half of the partial tick, then
        // wraps into 1..19. For example, f_107224_ = 4 gives 8 % 19 + 1 = 9 when partialTicks <=
        // 0.5, and 9 % 19 + 1 = 10 otherwise.
        if (!f_107220_) {
            if (partialTicks <= 0.5)
                m_108337_(spriteSet.m_5819_((f_107224_*2) % 19+1, 19));
            else
                m_108337_(spriteSet.m_5819_((f_107224_*2+1) % 19+1, 19));
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Integer division, so 18 / 2 = 9. The equality test fires on the single tick where
        // f_107224_ equals 9.
        if (f_107224_ == f_107225_ / 2)
            m_107274_();
    }
}
