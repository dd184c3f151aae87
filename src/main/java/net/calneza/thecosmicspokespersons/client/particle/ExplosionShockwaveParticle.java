/*
 * Client-only expanding shell effect, built by a nested provider from the spawn position, velocity
 * and sprite set, with f_107225_ fixed at 10. Each frame, m_5744_ turns f_107224_ plus
 * partialTicks into a progress fraction that grows f_107663_ and f_107230_. It then writes five
 * nested, UV-mapped spheres straight into the vertex consumer instead of calling the superclass
 * draw. Alpha falls with the same fraction, and nothing is written once progress reaches 1.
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
public class ExplosionShockwaveParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static ExplosionShockwaveParticleProvider provider(SpriteSet spriteSet) {
        return new ExplosionShockwaveParticleProvider(spriteSet);
    }

    public static class ExplosionShockwaveParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ExplosionShockwaveParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            ExplosionShockwaveParticle particle = new ExplosionShockwaveParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected ExplosionShockwaveParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);

        // The lifetime of 10 ticks sets the growth fraction progress used in rendering.
        this.f_107225_ = 10 ;

        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        this.f_107215_ = vx * 1.0D;
        this.f_107216_ = vy * 1.0D;
        this.f_107217_ = vz * 1.0D;

        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    /**
     * Returning false stops the particle from being culled. The shells extend up to five units
     * past the starting radius, so they reach well beyond the particle's own position.
     */
    @Override public boolean shouldCull() {
        return false;
    }


    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPosition = camera.m_90583_();

        // Progress runs from 0 to 1 over the 10 ticks. For f_107224_ = 5 and partialTicks = 0.5,
        // progress = 5.5 / 10 = 0.55, which gives f_107230_ = 0.275 and f_107663_ = 27.5.
        float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
        this.f_107230_ = 0.5F * progress;
        this.f_107663_ = 50f * progress;

        // Each axis combines its pair of coordinate fields with partialTicks through Mth.m_14139_,
        // then subtracts the camera position. Every vertex below is therefore an offset from the
        // camera.
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        // Render several concentric spheres with a grid pattern
        int segments = 16; // Number of segments to make the sphere smoother
        // This is read after f_107663_ was set above, so it follows the current progress. Each of
        // the five layers adds 1 before drawing, placing the shells at +1 through +5.
        float radius = this.m_5902_(partialTicks); // Get the particle size
        int times = 5;

        // Same value as the 15728880 returned by m_6355_.
        int lightColor = 0xF000F0; // Ensure full brightness
        float u0 = this.m_5970_();
        float v0 = this.m_5951_();
        float u1 = this.m_5952_();
        float v1 = this.m_5950_();
        // u and v are the width and height of the current sprite's UV rectangle. The sphere
        // mapping spreads each shell across that one sprite.
        float u = u1 - u0, v = v1-v0;
        // Each shell is a grid of 16 latitude bands by 32 longitude steps, which is 512 quads.
        // Across five shells that makes 2560 quads per frame, and each quad is written twice.
        for (int layer = 0; layer<times; layer++){
            radius+=1;
            // Generate the sphere's vertices
            for (int i = 0; i < segments; i++) {
                float theta1 = (float) (Math.PI * i / segments);
                float theta2 = (float) (Math.PI * (i + 1) / segments);

                for (int j = 0; j < segments * 2; j++) {
                    float phi1 = (float) (2 * Math.PI * j / (segments * 2));
                    float phi2 = (float) (2 * Math.PI * (j + 1) / (segments * 2));

                    // Corners 1 to 4 go theta1/phi1, theta2/phi1, theta2/phi2, theta1/phi2,
                    // walking the quad's edge in order. The y term depends only on theta, so each
                    // i is one horizontal band.
                    float x1 = x + radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi1);
                    float y1 = y + radius * Mth.m_14089_(theta1);
                    float z1 = z + radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi1);

                    float x2 = x + radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi1);
                    float y2 = y + radius * Mth.m_14089_(theta2);
                    float z2 = z + radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi1);

                    float x3 = x + radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi2);
                    float y3 = y + radius * Mth.m_14089_(theta2);
                    float z3 = z + radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi2);

                    float x4 = x + radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi2);
                    float y4 = y + radius * Mth.m_14089_(theta1);
                    float z4 = z + radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi2);

                    float u1Coord, v1Coord, u2Coord, v2Coord, u3Coord, v3Coord, u4Coord, v4Coord;
                    // u maps phi linearly across the sprite width. In the upper hemisphere, v runs
                    // from v0 + v/2 at theta = 0 down to v0 at the equator. In the lower
                    // hemisphere, v runs from v1 at the equator to v1 - v/2 at theta = PI. Both
                    // poles therefore meet mid-sprite, and the equator sits on the top and bottom
                    // edges. Only theta1 picks the branch.
                    if (theta1 < Math.PI / 2) { // Upper hemisphere
                        u1Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                        v1Coord = (float) ((Math.PI / 2 - theta1) / Math.PI * v + v0);
                        u2Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                        v2Coord = (float) ((Math.PI / 2 - theta2) / Math.PI * v + v0);
                        u3Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                        v3Coord = (float) ((Math.PI / 2 - theta2) / Math.PI * v + v0);
                        u4Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                        v4Coord = (float) ((Math.PI / 2 - theta1) / Math.PI * v + v0);
                    } else { // Lower hemisphere
                        u1Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                        v1Coord = v1 - (float) ((theta1 - Math.PI / 2) / Math.PI * v);
                        u2Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                        v2Coord = v1 - (float) ((theta2 - Math.PI / 2) / Math.PI * v);
                        u3Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                        v3Coord = v1 - (float) ((theta2 - Math.PI / 2) / Math.PI * v);
                        u4Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                        v4Coord = v1 - (float) ((theta1 - Math.PI / 2) / Math.PI * v);
                    }

                    // Alpha is split across the five shells and fades linearly with age. For
                    // example, progress = 0.55 gives 0.2 * 0.45 = 0.09 per shell.
                    float alpha = 1f/times*(1.0F - progress);

                    // When f_107224_ + partialTicks reaches f_107225_, progress is at least 1 and
                    // alpha is 0 or below, so every quad is skipped. The positions and UVs are
                    // still computed before this test.
                    if (f_107224_ + partialTicks >= f_107225_) continue;
                    // Add vertices for the current quad
                    vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();

                    // Render the back side with reversed winding order
                    vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                    vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(f_107227_, f_107228_, f_107229_, alpha).m_85969_(lightColor).m_5752_();
                }
            }
        }
    }

    /**
     * Shares RenderTypeee.INSTANCE with ExplosionParticle.
     */
    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        // Unlike ExplosionParticle, no early m_107274_ call is made here. The draw's own cutoff at
        // f_107225_ hides the shells.
        super.m_5989_();
    }

}
