/*
 * Draws an expanding sphere around the spawn point, built as a 16 by 32 latitude-longitude mesh
 * with every cell emitted twice in opposite windings. The provider creates one particle per
 * request with its sprite set. The constructor sets a span of 22 and a starting size of 0, and the
 * render method drives everything else each frame from f_107224_ plus partialTicks. The sphere
 * stays at radius 0 until f_107224_ plus partialTicks reaches 10, then grows over the remaining
 * 12. From step 20 on it switches to a fixed colour at full alpha.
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
public class ShockwaveParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static ShockwaveParticleProvider provider(SpriteSet spriteSet) {
        return new ShockwaveParticleProvider(spriteSet);
    }

    public static class ShockwaveParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ShockwaveParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            ShockwaveParticle particle = new ShockwaveParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected ShockwaveParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        // The growth formula in m_5744_ divides by f_107225_ - 10, so changing 22 also changes how
        // fast the sphere grows.
        this.f_107225_ = 22;
        // Starting at 0 keeps the sphere collapsed until m_5744_ first overwrites this value.
        this.f_107663_ = 0.0F;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        this.f_107215_ = vx * 1.0;
        this.f_107216_ = vy * 1.0;
        this.f_107217_ = vz * 1.0;

        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        return 15728880;
    }

    // The sphere reaches far beyond the 0.2 box, so it is drawn even while the box is out of view.
    @Override
    public boolean shouldCull() {
        return false;
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPosition = camera.m_90583_();
        // Alpha is reset to 0.5 every frame, so full alpha holds only while the check below is
        // true. The colour fields are never reset and keep the switched values once set.
        this.f_107230_ = 0.5F;
        // From f_107224_ = 20, two steps before the span of 22 ends, the sphere becomes fully
        // opaque in a fixed colour.
        if(this.f_107224_ >= 20) {
            this.f_107230_ = 1.0f;
            this.f_107227_ = 0.8156863F;
            this.f_107228_ = 0.0f;
            this.f_107229_ = 1.0F;
        }

        // With f_107224_ = 16 and partialTicks = 0, progress = 6 / 12 = 0.5, so the value set
        // below is 50. At f_107224_ = 22 it is 100. At f_107224_ = 4 progress is -0.5, which is
        // clamped to 0.
        float progress = (this.f_107224_ - 10 + partialTicks) / (this.f_107225_ - 10);
        // The value feeds the radius obtained from m_5902_ on the next lines; before tick 10 the
        // radius stays 0, so the sphere grows from its centre.
        this.f_107663_ = 100.0F * Math.max(progress, 0.0F);

        // Each coordinate comes from Mth.m_14139_ over partialTicks and a pair of position fields,
        // minus the camera's coordinate, so the sphere's centre is camera-relative.
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        // 16 bands from pole to pole (θ step π/16) times 32 cells around (φ step 2π/32, also π/16)
        // give 512 cells; with two quads each that is 4096 vertices per frame.
        int segments = 16;
        float radius = this.m_5902_(partialTicks);

        int lightColor = 15728880;

        float u0 = this.m_5970_();
        float v0 = this.m_5951_();
        float u1 = this.m_5952_();
        float v1 = this.m_5950_();

        float u = u1 - u0;
        float v = v1 - v0;

        for (int i = 0; i < segments; i++) {
            float theta1 = (float) (Math.PI * i / segments);
            float theta2 = (float) (Math.PI * (i + 1) / segments);

            for (int j = 0; j < segments * 2; j++) {
                float phi1 = (float) (2 * Math.PI * j / (segments * 2));
                float phi2 = (float) (2 * Math.PI * (j + 1) / (segments * 2));

                // θ is measured from the +y axis, so θ = 0 is the top pole where y1 = y + radius,
                // and φ turns in the x-z plane. The corners 1 to 4 are θ1φ1, θ2φ1, θ2φ2 and θ1φ2.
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

                // Bands 0 to 7 have θ1 below π/2 and take this branch. Band 8 starts at π/2
                // itself, fails the strict test and takes the lower branch.
                if (theta1 < Math.PI / 2) { // If above equator
                    // Upper hemisphere: v runs from the sprite's middle row at the top pole (θ = 0
                    // gives v0 + 0.5·v) to v0 at the equator, while u wraps the sprite's full
                    // width once around φ.
                    u1Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    v1Coord = (float) ((Math.PI / 2 - theta1) / Math.PI * v + v0); // v flipped

                    u2Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    v2Coord = (float) ((Math.PI / 2 - theta2) / Math.PI * v + v0); // v flipped

                    u3Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v3Coord = (float) ((Math.PI / 2 - theta2) / Math.PI * v + v0); // v flipped

                    u4Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v4Coord = (float) ((Math.PI / 2 - theta1) / Math.PI * v + v0); // v flipped
                } else { // If below equator
                    u1Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    // Lower hemisphere: v starts at v1 at the equator and climbs back to v1 -
                    // 0.5·v at the bottom pole. Both poles therefore meet the sprite's middle row,
                    // and the equator sits on its top and bottom edges.
                    v1Coord = v1 - (float) ((theta1 - Math.PI / 2) / Math.PI * v); // v flipped

                    u2Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    v2Coord = v1 - (float) ((theta2 - Math.PI / 2) / Math.PI * v); // v flipped

                    u3Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v3Coord = v1 - (float) ((theta2 - Math.PI / 2) / Math.PI * v); // v flipped

                    u4Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v4Coord = v1 - (float) ((theta1 - Math.PI / 2) / Math.PI * v); // v flipped
                }

                // All vertices share one alpha, 0.5 or 1 depending on the check above.
                float alpha = this.f_107230_;

                // Inverted winding order for the front face
                vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();

                // Inverted winding order for the back face
                vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                // The second quad lists the corners as 1, 2, 3, 4, the reverse of 4, 3, 2, 1
                // above, with identical UV and colour, so each cell shows from both sides of the
                // surface.
                vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
            }
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Uses the same render type as Shockwave3Particle.
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        // Only the inherited tick runs; size, colour and alpha are set per frame in m_5744_.
        super.m_5989_();
    }
}
