/*
 * Client-side particle that draws an expanding shockwave as five concentric, textured sphere
 * shells around its interpolated position. The nested provider builds each particle from one
 * shared sprite set, and the constructor fixes f_107225_ at 50 and stores the spawn arguments. The
 * render method computes a progress fraction from f_107224_, scales f_107230_ and f_107663_ with
 * it, then emits double-sided quads whose alpha fades as progress nears 1. Drawing goes through
 * RenderTypeee.INSTANCE, at the same packed brightness that m_6355_ returns.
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
public class BigexplosionShockwaveParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    /**
     * Static factory that wraps the sprite set in a provider, so callers never need the nested
     * constructor.
     */
    public static BigexplosionShockwaveParticleProvider provider(SpriteSet spriteSet) {
        return new BigexplosionShockwaveParticleProvider(spriteSet);
    }

    // Particle Provider
    public static class BigexplosionShockwaveParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        /**
         * Constructor for the ParticleProvider.
         * @param spriteSet the sprites the created particles pick from
         */
        public BigexplosionShockwaveParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Each call makes one new particle, forwarding position and the three speed arguments
            // unchanged and sharing this provider's sprite set.
            BigexplosionShockwaveParticle particle = new BigexplosionShockwaveParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    // Particle Constructor
    protected BigexplosionShockwaveParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);

        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        // Fixed at 50; the render method divides by it, so progress runs from 0 to 1 over 50 of
        // the steps counted in f_107224_.
        this.f_107225_ = 50;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // The factors of 1.0 keep the spawn speeds exactly as given.
        this.f_107215_ = (vx * 1.0);
        this.f_107216_ = (vy * 1.0);
        this.f_107217_ = (vz * 1.0);

        // Sprite
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // Full brightness (packed block and sky light)
        return 15728880;
    }

    @Override
    public boolean shouldCull() {
        // Culling stays off because the shells are drawn at radii far beyond the particle's own
        // position.
        return false;
    }

    // Renders several expanding concentric spheres around the particle position.
    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // Every vertex is written relative to this camera position, which keeps the float
        // coordinates small.
        Vec3 cameraPosition = camera.m_90583_();

        // Age fraction of the particle's lifetime
        float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
        // Both values are rewritten on each render call. For example, with f_107224_ = 25 and
        // partialTicks = 0, progress is 0.5, f_107230_ is 0.5 and f_107663_ is 250.
        this.f_107230_ = 1.0f * progress;
        this.f_107663_ = 500.0F * progress;
        // Interpolate particle position
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        int segments = 16; // Number of latitude segments; longitude uses twice as many
        // Base radius. The layer loop adds 10 before drawing each shell, so the five shells sit at
        // quadf + 10 through quadf + 50.
        float quadf = this.m_5902_(partialTicks);
        int times = 5;
        // Same packed value as m_6355_, applied to every emitted vertex.
        int lightColor = 15728880;

        // Texture coordinates
        float u0 = this.m_5970_();
        float v0 = this.m_5951_();
        float u1 = this.m_5952_();
        float v1 = this.m_5950_();
        float u = u1 - u0;
        float v = v1 - v0;

        // Each frame emits 5 layers × 16 × 32 cells, which is 2560 quads, and each one is sent
        // twice, giving 20480 vertices.
        for(int layer=0; layer < times; layer++) {
            quadf += 10.0F;
            for (int i = 0; i < segments; i++) {
                for (int j = 0; j < segments * 2; j++) {
                    // theta is the polar angle measured from +y over 0..π, and phi is the azimuth
                    // in the x–z plane over 0..2π. The four corners run theta1/phi1, theta2/phi1,
                    // theta2/phi2, theta1/phi2.
                    float theta1 = (float) (Math.PI * i / segments);
                    float theta2 = (float) (Math.PI * (i + 1) / segments);
                    float phi1 = (float) (2 * Math.PI * j / (segments * 2));
                    float phi2 = (float) (2 * Math.PI * (j + 1) / (segments * 2));

                    float x1 = x + quadf * Mth.m_14031_(theta1) * Mth.m_14089_(phi1);
                    float y1 = y + quadf * Mth.m_14089_(theta1);
                    float z1 = z + quadf * Mth.m_14031_(theta1) * Mth.m_14031_(phi1);

                    float x2 = x + quadf * Mth.m_14031_(theta2) * Mth.m_14089_(phi1);
                    float y2 = y + quadf * Mth.m_14089_(theta2);
                    float z2 = z + quadf * Mth.m_14031_(theta2) * Mth.m_14031_(phi1);

                    float x3 = x + quadf * Mth.m_14031_(theta2) * Mth.m_14089_(phi2);
                    float y3 = y + quadf * Mth.m_14089_(theta2);
                    float z3 = z + quadf * Mth.m_14031_(theta2) * Mth.m_14031_(phi2);

                    float x4 = x + quadf * Mth.m_14031_(theta1) * Mth.m_14089_(phi2);
                    float y4 = y + quadf * Mth.m_14089_(theta1);
                    float z4 = z + quadf * Mth.m_14031_(theta1) * Mth.m_14031_(phi2);

                    // Calculate texture coordinates
                    float u1Coord, v1Coord, u2Coord, v2Coord, u3Coord, v3Coord, u4Coord, v4Coord;
                    // u follows phi linearly across the sprite width. Each hemisphere fills half
                    // the sprite height with its pole at the middle. At theta 0, v is v0 + v/2,
                    // and at the equator it is v0. In the lower half, the equator maps to v1 and
                    // theta π maps to v1 − v/2.
                    if (theta1 < Math.PI / 2) {
                        u1Coord = (float) ((phi1 / (2 * Math.PI)) * u + u0);
                        v1Coord = (float) (((Math.PI / 2 - theta1) / Math.PI) * v + v0);

                        u2Coord = (float) ((phi1 / (2 * Math.PI)) * u + u0);
                        v2Coord = (float) (((Math.PI / 2 - theta2) / Math.PI) * v + v0);

                        u3Coord = (float) ((phi2 / (2 * Math.PI)) * u + u0);
                        v3Coord = (float) (((Math.PI / 2 - theta2) / Math.PI) * v + v0);

                        u4Coord = (float) ((phi2 / (2 * Math.PI)) * u + u0);
                        v4Coord = (float) (((Math.PI / 2 - theta1) / Math.PI) * v + v0);
                    } else {
                        u1Coord = (float) ((phi1 / (2 * Math.PI)) * u + u0);
                        v1Coord = v1 - (float) (((theta1 - Math.PI / 2) / Math.PI) * v);

                        u2Coord = (float) ((phi1 / (2 * Math.PI)) * u + u0);
                        v2Coord = v1 - (float) (((theta2 - Math.PI / 2) / Math.PI) * v);

                        u3Coord = (float) ((phi2 / (2 * Math.PI)) * u + u0);
                        v3Coord = v1 - (float) (((theta2 - Math.PI / 2) / Math.PI) * v);

                        u4Coord = (float) ((phi2 / (2 * Math.PI)) * u + u0);
                        v4Coord = v1 - (float) (((theta1 - Math.PI / 2) / Math.PI) * v);
                    }
                    // Each shell gets a fifth of the fading opacity. At progress 0.5 the alpha is
                    // 0.2 × 0.5 = 0.1.
                    float alpha = ((1f / times) * (1 - progress));
                    // Nothing is emitted once progress reaches 1, where the alpha would be zero or
                    // negative.
                    if (this.f_107224_ + partialTicks >= this.f_107225_) {
                    } else {
                        // The corners are sent in 4-3-2-1 order here and then 1-2-3-4 below. The
                        // two opposite windings make the shell visible from both inside and
                        // outside.
                        vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        // Render back side
                        vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                        vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    };

                }
            }
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        // The vertices above are drawn with the setup defined by RenderTypeee.
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        // Adds nothing beyond the superclass per-tick behaviour.
        super.m_5989_();
    }
}
