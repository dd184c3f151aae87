/*
 * Client-side sprite particle with fixed light, no collision and a random start. Field
 * initializers draw rand and randd from f_107223_, and these shorten the lifetime to 63 - randd
 * and give f_107204_ and f_107231_ the value rand / 360. Each tick after the superclass step,
 * unless f_107220_ is set, it picks a frame of 64 offset by randd and multiplies f_107663_ by si,
 * which grows by 0.0005 per tick.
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
public class Explosion2Particle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static Explosion2ParticleProvider provider(SpriteSet spriteSet) {
        return new Explosion2ParticleProvider(spriteSet);
    }

    public static class Explosion2ParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        public Explosion2ParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            Explosion2Particle particle = new Explosion2Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }
    /**
     * Instance initializers run after super(...) returns and before the constructor body, so
     * f_107223_ is already set when these are drawn.
     */
    int rand = Mth.m_216271_(this.f_107223_, -360, 360);
    int randd = Mth.m_216271_(this.f_107223_, 0, 10);
    float si = 1.0f;
    protected Explosion2Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107663_ = 3.0F;
        // For example, randd 4 gives a lifetime of 59.
        this.f_107225_ = 63 - randd; // 粒子的寿命
        this.f_107226_ = 0F;
        this.f_107219_ = false; // 关闭碰撞检测
        this.f_107215_ = vx * 1;
        this.f_107216_ = vy * 1;
        this.f_107217_ = vz * 1;
        this.f_107204_ = rand / 360F;
        this.f_107231_ = rand / 360F;
        this.m_108339_(spriteSet);
    }

    public int m_6355_(float partialTick) {
        return 0xF000F0;
    }

    public ParticleRenderType m_7556_() {
        return RenderTypee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        if (!this.f_107220_) {
            // At age 10 with randd 4, this asks for frame 15 of 64.
            this.m_108337_(this.spriteSet.m_5819_(this.f_107224_ % 64 + 1 + randd, 64));
        }
        // The growth compounds: after three ticks f_107663_ is 3 * 1.0 * 1.0005 * 1.001, about
        // 3.0045.
        this.f_107663_ = this.f_107663_*si;
        si=(float) (si+0.0005);
    }
}
