/*
 * Draws a flat, horizontal ring that widens and fades over a short fixed span. The provider builds
 * one particle per spawn request and passes its sprite set along. The constructor fixes the span
 * at 10 and stores the starting speeds. The render method then recomputes size and alpha every
 * frame from f_107224_ plus partialTicks, and rebuilds the ring as 64 segments, each sent as two
 * quads of opposite winding so both faces show. The per-tick update adds nothing of its own, so
 * all animation lives in the render step.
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
public class Shockwave3Particle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    /**
     * Wraps the sprite set in a new provider, which hands that same set to every particle it
     * creates.
     */
    public static Shockwave3ParticleProvider provider(SpriteSet spriteSet) {
        return new Shockwave3ParticleProvider(spriteSet);
    }

    public static class Shockwave3ParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Shockwave3ParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            Shockwave3Particle particle = new Shockwave3Particle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    protected Shockwave3Particle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2F, 0.2F);
        // f_107225_ is the divisor of progress in m_5744_, so 10 here means the ring reaches full
        // size and zero alpha when f_107224_ reaches 10.
        this.f_107225_ = 10;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;

        // Multiplying by 1.0 leaves the speeds exactly as passed in.
        this.f_107215_ = vx * 1.0;
        this.f_107216_ = vy * 1.0;
        this.f_107217_ = vz * 1.0;

        this.m_108335_(spriteSet);
    }

    // The ring reaches far beyond the 0.2 box, so it is drawn even while the box is out of view.
    @Override
    public boolean shouldCull() {
        return false;
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPosition = camera.m_90583_();
        // Each coordinate comes from Mth.m_14139_ over partialTicks and a pair of position fields,
        // minus the camera's coordinate, so the ring's centre is expressed relative to the camera.
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        // With f_107225_ = 10, f_107224_ = 5 and partialTicks = 0.5, progress is 0.55, so
        // f_107663_ becomes 8.25 and f_107230_ becomes 0.45; at f_107224_ = 0 and partialTicks = 0
        // the ring starts at radius 0 and alpha 1.
        float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
        this.f_107663_ = 15.0F * progress;
        // Once f_107224_ equals f_107225_, progress is at least 1, and 1 - progress would turn
        // negative as partialTicks grows, so alpha is pinned at 0 instead.
        if (this.f_107224_ != this.f_107225_) {
            this.f_107230_ = 1.0F * (1.0F - progress);
        } else {
            this.f_107230_ = 0.0F;
        }

        float currentRadius = this.f_107663_;
        float innerRadius = currentRadius;
        // The band is always 4 units wide: at the example radius 8.25 it spans 8.25 to 12.25.
        float outerRadius = currentRadius + 4.0F;

        int segments = 64;
        // 64 segments give a step of 2π/64, about 0.098 radians; segment i runs from step i to
        // step i+1, so the last one ends at 2π and closes the ring.
        float angleIncrement = (float) (2 * Math.PI / segments);
        int packedLightIn = 15728880;

        // Get UVs for the sprite texture
        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();

        for (int i = 0; i < segments; i++) {
            float angle1 = i * angleIncrement;
            float angle2 = (i + 1) * angleIncrement;

            // All points lie on circles in the horizontal plane at the centre's height; every
            // vertex uses the same y.
            float x1Inner = innerRadius * (float) Math.cos(angle1);
            float z1Inner = innerRadius * (float) Math.sin(angle1);
            float x1Outer = outerRadius * (float) Math.cos(angle1);
            float z1Outer = outerRadius * (float) Math.sin(angle1);

            float x2Inner = innerRadius * (float) Math.cos(angle2);
            float z2Inner = innerRadius * (float) Math.sin(angle2);
            float x2Outer = outerRadius * (float) Math.cos(angle2);
            float z2Outer = outerRadius * (float) Math.sin(angle2);

            float r = this.f_107227_;
            float g = this.f_107228_;
            float b = this.f_107229_;
            // Inner-edge vertices get alpha 0 and outer ones get f_107230_, so each band fades in
            // from fully clear at its inner rim.
            float aStart = 0.0F;
            float aEnd = this.f_107230_;

            // UVs map the whole sprite onto each segment: u1 on the inner edge and u0 on the
            // outer, v1 at angle1 and v0 at angle2.
            vertexConsumer.m_5483_(x1Inner + x, y, z1Inner + z)
                    .m_7421_(u1, v1)  // Bottom-right
                    .m_85950_(r, g, b, aStart)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x2Inner + x, y, z2Inner + z)
                    .m_7421_(u1, v0)  // Top-right
                    .m_85950_(r, g, b, aStart)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x2Outer + x, y, z2Outer + z)
                    .m_7421_(u0, v0)  // Top-left
                    .m_85950_(r, g, b, aEnd)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x1Outer + x, y, z1Outer + z)
                    .m_7421_(u0, v1)  // Bottom-left
                    .m_85950_(r, g, b, aEnd)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            // Reverse winding order for double-sided rendering
            vertexConsumer.m_5483_(x1Outer + x, y, z1Outer + z)
                    .m_7421_(u0, v1)  // Bottom-left
                    .m_85950_(r, g, b, aEnd)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            // The second quad repeats the four corners in reverse order (outer1, outer2, inner2,
            // inner1) with the same UV and alpha per point, so both faces look identical.
            vertexConsumer.m_5483_(x2Outer + x, y, z2Outer + z)
                    .m_7421_(u0, v0)  // Top-left
                    .m_85950_(r, g, b, aEnd)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x2Inner + x, y, z2Inner + z)
                    .m_7421_(u1, v0)  // Top-right
                    .m_85950_(r, g, b, aStart)
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x1Inner + x, y, z1Inner + z)
                    .m_7421_(u1, v1)  // Bottom-right
                    .m_85950_(r, g, b, aStart)
                    .m_85969_(packedLightIn)
                    .m_5752_();
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Returns RenderTypeee, the same render type ShockwaveParticle uses.
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        // Only the inherited tick runs; size and alpha are derived per frame in m_5744_.
        super.m_5989_();
    }
}
