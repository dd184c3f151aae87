/*
 * Draws an expanding flat ring in the horizontal plane through the particle, growing from radius 0
 * to 200 over an 80-tick life. The provider passes spawn data to the constructor, which fixes the
 * life and the sprite. Each render call works out the radius from age, sets the size and alpha
 * fields, and emits eight ring sections as quads, each in both corner orders. The inner edge is
 * fully transparent and the outer edge uses the alpha field, so each section fades inward.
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
public class BigShockwaveParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;


    /**
     * Wraps the sprite set in a provider, so every ring it creates draws from the same set.
     */
    public static BigShockwaveParticleProvider provider(SpriteSet spriteSet) {
        return new BigShockwaveParticleProvider(spriteSet);
    }

    public static class BigShockwaveParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public BigShockwaveParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_( SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {

            // The type argument is unused, and velocity is passed on unchanged.
            BigShockwaveParticle particle = new BigShockwaveParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed,spriteSet);
            return particle;
        }
    }

    /**
     * Sets a 0.2 box and an 80-tick life; scaling the velocity by 1.0 leaves it as given.
     */
    protected BigShockwaveParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107225_ = 80; // Lifespan
        this.f_107226_ = 0.0F;
        f_107219_ = false; // No collision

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


        // camera position in world space
        Vec3 cameraPosition = camera.m_90583_();

        // Particle's interpolated position relative to the camera
        float x = (float)(Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float)(Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_());
        float z = (float)(Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        // Progress ratio manually calculated with age + partial
        float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
        // Radius grows linearly with age
        this.f_107663_ = 200.0F * progress;

        // Alpha drops to 0 only on the frame where age equals the lifespan, which hides the outer
        // edge; the inner edge is always 0.
        if (f_107224_ != f_107225_) this.f_107230_ = 1f;
        else this.f_107230_ = 0f;

        // Ring parameters: use current radius as inner, inner + 10 as outer
        float currentRadius = this.f_107663_;
        float innerRadius = currentRadius;
        // The band is a constant 10 wide at every size.
        float outerRadius = currentRadius+10;

        // How many segments to approximate the circle
        int segments = 8;
        // Eight sections of π/4 each make an octagon. At radius 200, each inner edge is about 153
        // long (400 × sin(π/8)).
        float angleIncrement = (float)(Math.PI * 2 / segments);

        // Full brightness
        int packedLightIn = 0x00F000F0;

        // Sprite UV bounds
        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();


        // Each segment adds its ring section as a quad, once per winding
        for (int i = 0; i < segments; i++) {
            // The ring lies flat at the particle's y; only x and z change with the angle.
            float angle1 = i * angleIncrement;
            float angle2 = (i + 1) * angleIncrement;

            // Coordinates for inner edge
            float x1Inner = innerRadius * (float) Math.cos(angle1);
            float z1Inner = innerRadius * (float) Math.sin(angle1);

            // Coordinates for outer edge
            float x1Outer = outerRadius * (float) Math.cos(angle1);
            float z1Outer = outerRadius * (float) Math.sin(angle1);

            // Coordinates for the next two vertices
            float x2Inner = innerRadius * (float) Math.cos(angle2);
            float z2Inner = innerRadius * (float) Math.sin(angle2);

            float x2Outer = outerRadius * (float) Math.cos(angle2);
            float z2Outer = outerRadius * (float) Math.sin(angle2);


            // Inner corners take u1 and outer corners u0, while angle1 takes v1 and angle2 v0, so
            // each section stretches across the whole sprite.
            vertexConsumer.m_5483_(x1Inner + x, y, z1Inner + z)
                    .m_7421_(u1, v1) // UV
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x2Inner + x, y, z2Inner + z)
                    .m_7421_(u1, v0)
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();


            vertexConsumer.m_5483_(x2Outer + x, y, z2Outer + z)
                    .m_7421_(u0, v0)
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x1Outer + x, y, z1Outer + z)
                    .m_7421_(u0, v1)
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();


            // The second copy lists outer1, outer2, inner2, inner1, which are the first quad's
            // corners in reverse. With 8 sections, that makes 64 vertices per frame.
            vertexConsumer.m_5483_(x1Outer + x, y, z1Outer + z)
                    .m_7421_(u0, v1)
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x2Outer + x, y, z2Outer + z)
                    .m_7421_(u0, v0)
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x2Inner + x, y, z2Inner + z)
                    .m_7421_(u1, v0)
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();

            vertexConsumer.m_5483_(x1Inner + x, y, z1Inner + z)
                    .m_7421_(u1, v1) // UV
                    .m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, 0.0f) // Add alpha for fade
                    .m_85969_(packedLightIn)
                    .m_5752_();
        }
    }

    /**
     * Uses the same RenderTypeee type as BBBBIGFlashParticle.
     */
    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    /**
     * Only the base update runs each tick; the growth is computed from age at render time.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();


    }


}
