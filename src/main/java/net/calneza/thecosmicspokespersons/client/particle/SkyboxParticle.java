/*
 * Draws a large textured sphere centred on the camera rather than on the particle. The provider
 * creates one particle per request with its sprite set. The constructor fixes a size value of 2048
 * and a span of 7, and the render method rebuilds the sphere every frame, fully opaque, with the
 * whole sprite stretched over it once. Before drawing it also sets the shader fog start through
 * RenderSystem. The per-tick update adds nothing of its own.
 */
package net.calneza.thecosmicspokespersons.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.rendertypee.RenderTypee;

@OnlyIn(Dist.CLIENT)
public class SkyboxParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static SkyboxParticleProvider provider(SpriteSet spriteSet) {
        return new SkyboxParticleProvider(spriteSet);
    }

    public static class SkyboxParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public SkyboxParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            // Ignores typeIn; every particle gets this provider's sprite set.
            return new SkyboxParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }

    protected SkyboxParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(100.0F, 100.0F);
        this.f_107225_ = 7;
        // This is the only size value the class sets, and nothing here changes it later; m_5744_
        // takes the radius from m_5902_.
        this.f_107663_ = 2048.0F;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // Speeds are stored as passed, with no scaling.
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // Returns the same constant that m_5744_ writes as vertex light, whatever partialTick is.
        return 15728880;
    }

    public boolean shouldCull() {
        // Culling is off because the sphere is drawn around the camera, not within the particle's
        // own box.
        return false;
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        // RenderSystem holds this fog start as shared render state; this method sets it on every
        // frame and does not set it back.
        RenderSystem.setShaderFogStart(1.1451419E09F);

        camera.m_90583_();

        // The sphere is drawn around the camera, not at the particle's position
        float x = 0f;
        float y = 0f;
        float z = 0f;

        // Uses the same 16 by 32 mesh as ShockwaveParticle, but each cell is sent only once,
        // giving 512 quads or 2048 vertices per frame.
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

                // v goes straight from v0 at the top pole (θ = 0) to v1 at the bottom (θ = π), and
                // u goes from u0 at φ = 0 to u1 at φ = 2π, so the sprite covers the sphere exactly
                // once. For example, θ = π/2 lands on the sprite's middle row.
                float u1Coord = u0 + (phi1 / (2 * Mth.PI)) * u;
                float v1Coord = v0 + (theta1 / Mth.PI) * v;

                float u2Coord = u0 + (phi1 / (2 * Mth.PI)) * u;
                float v2Coord = v0 + (theta2 / Mth.PI) * v;

                float u3Coord = u0 + (phi2 / (2 * Mth.PI)) * u;
                float v3Coord = v0 + (theta2 / Mth.PI) * v;

                float u4Coord = u0 + (phi2 / (2 * Mth.PI)) * u;
                float v4Coord = v0 + (theta1 / Mth.PI) * v;

                // Fixed full opacity; f_107230_ is not read here.
                float alpha = 1f;

                // Quad vertex order for correct culling
                vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
            }
        }
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Uses RenderTypee, the type SmokeParticle also returns, not the RenderTypeee of the
        // shockwave particles.
        return RenderTypee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        // Only the inherited tick runs; the sphere is rebuilt per frame in m_5744_.
        super.m_5989_();
    }
}
