/*
 * Draws a short-lived textured sphere around the particle. The provider builds an AshockParticle
 * from the spawn position and velocity, and the constructor fixes a 15-tick life and takes a
 * sprite from the set. Each render call rebuilds the whole sphere as quads relative to the camera.
 * It first sets the size field from age and then reads the size at this partial tick back as the
 * radius, so the sphere grows over three ticks and is drawn at the size plus 1, which is 11 once
 * the size holds at 10. When the camera is within that drawn radius, every quad is emitted in the
 * opposite corner order.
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
import net.calneza.thecosmicspokespersons.rendertypeeee.RenderTypeeee;

/**
 * A particle that renders an expanding, textured sphere.
 */
@OnlyIn(Dist.CLIENT)
public class AshockParticle extends TextureSheetParticle {
    /**
     * Sprite set handed over by the provider; the constructor picks this particle's sprite from
     * it.
     */
    private final SpriteSet spriteSet;


    /**
     * Wraps the sprite set in a provider, so every particle that provider creates draws from the
     * same set.
     */
    public static AshockParticleProvider provider(SpriteSet spriteSet) {
        return new AshockParticleProvider(spriteSet);
    }

    public static class AshockParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public AshockParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * The particle type argument is not used; position and velocity pass straight through to a
         * new particle.
         */
        @Override
        public Particle m_6966_( SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {

            AshockParticle particle = new AshockParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed,spriteSet);
            return particle;
        }
    }

    /**
     * Sets a 0.2 square box and a 15-tick life, and turns collision off. The velocity times 1.0
     * stays exactly as given. The sprite is chosen from the set last.
     */
    protected AshockParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107225_ = 15; // Lifespan
        this.f_107226_ = 0.0F;
        f_107219_ = false; // No collision

        this.f_107215_ = vx * 1.0;
        this.f_107216_ = vy * 1.0;
        this.f_107217_ = vz * 1.0;
        this.m_108335_(spriteSet);

    }

    /**
     * 15728880 is 0x00F000F0, the same full-brightness value the render method writes on each
     * vertex.
     */
    @Override public int m_6355_(float partialTick) { return 15728880; }
    /**
     * Returns false so the small 0.2 box is not used to hide a sphere that is drawn out to radius
     * 11.
     */
    public boolean shouldCull() { return false; }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // camera position in world space
        Vec3 cameraPosition = camera.m_90583_();
        // Growth runs over lifespan minus 12, which is 3 ticks. At age 1 with partialTicks 0.5
        // this gives 1.5 / 3 = 0.5, so size 5. It reaches 1 at age 2 plus a full partial tick,
        // matching the fixed 10 used from age 3 on.
        float progress = (this.f_107224_ + partialTicks) / ((float) this.f_107225_-12);

        // Sets the alpha field to full; the vertices below use the local alpha instead.
        this.f_107230_ = 1f;

        // Grow to full size over the first few ticks
        if (f_107224_ >= 3){
            f_107663_ = 10;
        } else {
            f_107663_ = 10 * progress;
        }

        // How many latitude bands (more = smoother)
        int segments = 16;
        // Radius comes from the size at this partial tick; the layer loop adds 1 to it before
        // drawing, and the inside test below compares against that drawn radius.
        float radius = m_5902_(partialTicks);
        // Each extra layer would add another 1 to the radius, but the inside test only accounts
        // for the first +1.
        int times = 1; // Amount of layers aka layer thickness

        // Particle's interpolated position relative to the camera
        float x = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
        float z = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        // Measured from the particle's current position, not the interpolated one used for
        // drawing, so the inside test can trail the drawn sphere by one tick of motion.
        float camX = (float) (camera.m_90583_().f_82479_ - f_107212_);
        float camY = (float) (camera.m_90583_().f_82480_ - f_107213_);
        float camZ = (float) (camera.m_90583_().f_82481_ - f_107214_);

        float camDistSq = camX * camX + camY * camY + camZ * camZ;
        // Decided once per frame, and it picks the corner order for every quad. Example: radius 10
        // gives a threshold of 11, so a squared distance below 121 counts as inside.
        boolean inside = camDistSq < (radius + 1) * (radius + 1);

        int lightColor = 0x00F000F0; // Full brightness

        float u0 = m_5970_();
        float v0 = m_5951_();
        float u1 = m_5952_();
        float v1 = m_5950_();

        // Sprite extent in UV space. The angle fractions below scale it so the full longitude
        // sweep runs from u0 to u1.
        float u = u1-u0;
        float v = v1-v0;

        for (int layer = 0; layer < times; layer++) {
            radius+=1;
            // 16 latitude bands times 32 longitude steps make 512 quads, or 2048 vertices per
            // layer each frame.
            for (int i = 0; i < segments; ++i) {
                // latitude angles in [0, PI]
                float theta1 = (float)(Math.PI * i / segments);
                float theta2 = (float)(Math.PI * (i + 1) / segments);

                for (int j = 0; j < segments * 2; ++j) {
                    // longitude angles in [0, TWO_PI]
                    float phi1 = (float)(2.0 * Math.PI * j / (segments * 2));
                    float phi2 = (float)(2.0 * Math.PI * (j + 1) / (segments * 2));

                    // vertex coordinates via spherical -> Cartesian around center
                    float x1 = x + radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi1);
                    // Because y uses cos(theta), theta 0 is the top pole and band i = 0 sits at
                    // the top. sin(theta) scales x and z to the ring at that latitude.
                    float y1 = y + radius * Mth.m_14089_(theta1);
                    float z1 = z + radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi1);

                    // The corners run 1 (theta1, phi1), 2 (theta2, phi1), 3 (theta2, phi2), 4
                    // (theta1, phi2) around the quad, and both emission orders below rely on this
                    // cycle.
                    float x2 = x + radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi1);
                    float y2 = y + radius * Mth.m_14089_(theta2);
                    float z2 = z + radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi1);

                    float x3 = x + radius * Mth.m_14031_(theta2) * Mth.m_14089_(phi2);
                    float y3 = y + radius * Mth.m_14089_(theta2);
                    float z3 = z + radius * Mth.m_14031_(theta2) * Mth.m_14031_(phi2);

                    float x4 = x + radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi2);
                    float y4 = y + radius * Mth.m_14089_(theta1);
                    float z4 = z + radius * Mth.m_14031_(theta1) * Mth.m_14031_(phi2);

                    // UVs mapped from the sphere angles, per hemisphere
                    float u1Coord;float u2Coord;float u3Coord;float u4Coord;
                    float v1Coord;float v2Coord;float v3Coord;float v4Coord;
                    // Upper hemisphere maps v upward from v0 at the equator and the lower one downward
                    // from v1 at the equator, so each half spans half the sprite height and both
                    // poles meet at its middle.
                    if (theta1 < Math.PI / 2) {
                        // u is the longitude fraction of the sprite width, so phi 0 maps to u0 and
                        // phi 2π maps to u1.
                        u1Coord = (float)((phi1 / (2.0 * Math.PI)) * u+u0);
                        u2Coord = (float)((phi1 / (2.0 * Math.PI)) * u+u0);
                        u3Coord = (float)((phi2 / (2.0 * Math.PI)) * u+u0);
                        u4Coord = (float)((phi2 / (2.0 * Math.PI)) * u+u0);
                        // Worked case: the top band has theta1 = 0, giving (π/2)/π = 0.5 and so v0
                        // + v/2. A theta of π/2 gives v0.
                        v1Coord = (float)(((Math.PI / 2 - theta1) / Math.PI) * v+v0);
                        v2Coord = (float)(((Math.PI / 2 - theta2) / Math.PI) * v+v0);
                        v3Coord = (float)(((Math.PI / 2 - theta2) / Math.PI) * v+v0);
                        v4Coord = (float)(((Math.PI / 2 - theta1) / Math.PI) * v+v0);
                    } else {
                        // Band i = 8 starts at (float)(π·8/16), which is not below π/2 in the
                        // comparison, so it lands here and starts at v1. The u mapping is the same
                        // as in the upper half.
                        u1Coord = (float)((phi1 / (2.0 * Math.PI)) * u+u0);
                        u2Coord = (float)((phi1 / (2.0 * Math.PI)) * u+u0);
                        u3Coord = (float)((phi2 / (2.0 * Math.PI)) * u+u0);
                        u4Coord = (float)((phi2 / (2.0 * Math.PI)) * u+u0);
                        v1Coord = v1-(float)(((theta1 - Math.PI / 2) / Math.PI) * v);
                        v2Coord = v1-(float)(((theta2 - Math.PI / 2) / Math.PI) * v);
                        v3Coord = v1-(float)(((theta2 - Math.PI / 2) / Math.PI) * v);
                        v4Coord = v1-(float)(((theta1 - Math.PI / 2) / Math.PI) * v);
                    }


                    float alpha = 1;
                    // This check sits inside the innermost loop. Once age plus partialTicks
                    // reaches the 15-tick lifespan, every quad is skipped and nothing is drawn,
                    // though the angle and UV work still runs.
                    if (f_107224_ + partialTicks >= f_107225_) continue;
                    // Outside, the corners go 4, 3, 2, 1; inside, they go 1, 2, 3, 4. This
                    // reverses the winding of each quad.
                    if (!inside) {
                        vertexConsumer.m_5483_(x4, y4, z4)
                                .m_7421_(u4Coord, v4Coord) // Set texture coordinates UV
                                .m_85950_(f_107227_, f_107228_, f_107229_, alpha)   // Set color RGBA
                                .m_85969_(lightColor)                    // Set packed light
                                .m_5752_();                              // End the vertex

                        vertexConsumer.m_5483_(x3, y3, z3)
                            .m_7421_(u3Coord, v3Coord)
                            .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                            .m_85969_(lightColor)
                            .m_5752_();

                        vertexConsumer.m_5483_(x2, y2, z2)
                            .m_7421_(u2Coord, v2Coord)
                            .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                            .m_85969_(lightColor)
                            .m_5752_();

                        vertexConsumer.m_5483_(x1, y1, z1)
                            .m_7421_(u1Coord, v1Coord)
                            .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                            .m_85969_(lightColor)
                            .m_5752_();
                    } else {
                        vertexConsumer.m_5483_(x1, y1, z1)
                                .m_7421_(u1Coord, v1Coord)
                                .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                                .m_85969_(lightColor)
                                .m_5752_();

                        vertexConsumer.m_5483_(x2, y2, z2)
                                .m_7421_(u2Coord, v2Coord)
                                .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                                .m_85969_(lightColor)
                                .m_5752_();

                        vertexConsumer.m_5483_(x3, y3, z3)
                                .m_7421_(u3Coord, v3Coord)
                                .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                                .m_85969_(lightColor)
                                .m_5752_();

                        vertexConsumer.m_5483_(x4, y4, z4)
                                .m_7421_(u4Coord, v4Coord)
                                .m_85950_(f_107227_, f_107228_, f_107229_, alpha)
                                .m_85969_(lightColor)
                                .m_5752_();
                    }

                }
            }
        }
    }

    /**
     * Draws with the mod's own RenderTypeeee type.
     */
    public ParticleRenderType m_7556_() {
        return RenderTypeeee.INSTANCE;
    }

    /**
     * Only the base update runs each tick; size and alpha are changed in the render method
     * instead.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();


    }


}
