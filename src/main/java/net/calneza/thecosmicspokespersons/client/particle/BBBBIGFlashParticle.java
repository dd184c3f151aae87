/*
 * Renders a burst of 3000 thin triangular rays spreading out from the particle, which shrink in
 * length and width over a 30-tick life. The constructor lays out the ray directions once on a
 * golden-angle spiral so they cover the sphere evenly, and gives each ray a random roll. The
 * render method scales length and width by the remaining life and hands each ray to addBeam3D,
 * which builds the triangle from the direction and the roll. Both arrays are indexed by beam
 * number and sized by BEAM_COUNT.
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
public class BBBBIGFlashParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * 3000 beams at eight vertices each make 24000 vertices per frame.
     */
    private static final int BEAM_COUNT = 3000;
    /**
     * Ray length at spawn; it falls linearly to 0 over the lifetime.
     */
    private static final float MAX_LENGTH = 1000f;
    /**
     * Full width of a ray's far edge at spawn, scaled down the same way.
     */
    private static final float BASE_WIDTH = 200f;

    public static BBBBIGFlashParticleProvider provider(SpriteSet spriteSet) {
        return new BBBBIGFlashParticleProvider(spriteSet);
    }

    public static class BBBBIGFlashParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;
        public BBBBIGFlashParticleProvider(SpriteSet spriteSet) { this.spriteSet = spriteSet; }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn,
                                double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            BBBBIGFlashParticle particle = new BBBBIGFlashParticle(
                    worldIn, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
            return particle;
        }
    }

    /**
     * Unit direction for each beam, filled once in the constructor and read every frame.
     */
    private Vec3[] directions = new Vec3[BEAM_COUNT];
    /**
     * Roll angle for each beam around its direction, in radians.
     */
    private double[] rots = new double[BEAM_COUNT];

    protected BBBBIGFlashParticle(ClientLevel world, double x, double y, double z,
                               double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // The box is 100 by 100, though the rays reach up to 1000 units out.
        this.m_107250_(100.0F, 100.0F);
        this.f_107225_ = 30;  // lifetime (ticks)
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108335_(spriteSet);

        // Evenly distributed directions on a sphere (golden-angle spiral), each with a random roll
        double offset = 2.0 / BEAM_COUNT;
        // Golden angle, about 2.39996 radians, turned between successive points so neighbouring
        // beams do not line up in longitude.
        double increment = Math.PI * (3.0 - Math.sqrt(5.0));
        for (int i = 0; i < BEAM_COUNT; i++) {
            // yy climbs in equal steps from -1 + offset/2 to 1 - offset/2, so the poles are never
            // hit exactly and r stays above 0.
            double yy = ((i * offset) - 1) + (offset / 2);
            double r = Math.sqrt(1 - yy * yy);
            double phi = i * increment;
            double xx = Math.cos(phi) * r;
            double zz = Math.sin(phi) * r;
            rots[i] = this.f_107223_.m_188500_() * 2 * Math.PI;
            directions[i] = new Vec3(xx, yy, zz).m_82541_();
        }
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    public boolean shouldCull() { return false; }

    @Override
    public void m_5744_(VertexConsumer vb, Camera cam, float pt) {
        Vec3 camPos = cam.m_90583_();
        double cx = Mth.m_14139_(pt, this.f_107209_, this.f_107212_) - camPos.f_82479_;
        double cy = Mth.m_14139_(pt, this.f_107210_, this.f_107213_) - camPos.f_82480_;
        double cz = Mth.m_14139_(pt, this.f_107211_, this.f_107214_) - camPos.f_82481_;
        Vec3 center = new Vec3(cx, cy, cz);

        // Compute fade and progress
        if (f_107224_ == f_107225_) {
            return;
        }
        // Example: age 15 with pt 0 gives prog 0.5, so length 500 and width 100.
        float prog = (this.f_107224_ + pt) / this.f_107225_;
        float length = MAX_LENGTH * (1 - prog);
        float width = BASE_WIDTH * (1 - prog);

        // This alpha applies only at the tip; the far corners use 0, so each ray fades outward.
        float alpha = 0.1F;
        // Light comes from the inherited light method, since this class does not override it.
        int light = this.m_6355_(pt);
        float r = 1f, g = 1f, b = 1f; // white color

        for (int i = 0; i < BEAM_COUNT; i++) {
            Vec3 dir = directions[i];
            double rot = rots[i];
            addBeam3D(vb, center, dir, length, width, rot, r, g, b, alpha, light);
        }
    }

    /**
     * Builds one ray as a triangle. Its tip is at the centre, and its wide edge sits length units
     * out along dir, turned by rot around dir.
     */
    private void addBeam3D(VertexConsumer vb, Vec3 center, Vec3 dir,
                           double length, double width, double rot,
                           float r, float g, float b, float a, int light) {
        // base center of the beam
        Vec3 midBase = center.m_82549_(dir.m_82490_(length));
        // tangent basis
        Vec3 up = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        // The helper axis switches to X when dir is within about 26 degrees of vertical (|y| ≥
        // 0.9), which keeps the cross product away from zero. u and v then end up perpendicular to
        // dir and to each other.
        Vec3 u = dir.m_82537_(up).m_82541_();
        Vec3 v = dir.m_82537_(u).m_82541_();
        // rotate around dir
        double cosr = Math.cos(rot);
        double sinr = Math.sin(rot);
        // offset is half the width along the rolled axis, so vLeft and vRight are a full width
        // apart. At width 100, each sits 50 from midBase.
        Vec3 offset = u.m_82490_(cosr).m_82549_(v.m_82490_(sinr)).m_82490_(width * 0.5);

        // vertices: apex (center) and two base edges
        Vec3 vApex = center;
        Vec3 vLeft = midBase.m_82549_(offset);
        Vec3 vRight = midBase.m_82546_(offset);
        // The tip samples the middle of the sprite's v1 edge, and the two far corners take the
        // ends of the v0 edge.
        float u0 = this.m_5970_();
        float u1 = this.m_5952_();
        float v0 = this.m_5951_();
        float v1 = this.m_5950_();
        // draw triangle
        vb.m_5483_(vApex.f_82479_, vApex.f_82480_, vApex.f_82481_)
                .m_7421_((u0+u1)/2f, v1).m_85950_(r, g, b, a).m_85969_(light).m_5752_();
        vb.m_5483_(vLeft.f_82479_, vLeft.f_82480_, vLeft.f_82481_)
                .m_7421_(u0, v0).m_85950_(r, g, b, 0f).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0f).m_85969_(light).m_5752_();

        // same triangle, wound the other way
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0f).m_85969_(light).m_5752_();
        // The first four vertices are apex, left, right, right. These three plus the apex below
        // give right, right, left, apex, the same corners in reverse order, for eight in all.
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0f).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0f).m_85969_(light).m_5752_();
        vb.m_5483_(vLeft.f_82479_, vLeft.f_82480_, vLeft.f_82481_)
                .m_7421_(u0, v0).m_85950_(r, g, b, 0f).m_85969_(light).m_5752_();

        vb.m_5483_(vApex.f_82479_, vApex.f_82480_, vApex.f_82481_)
                .m_7421_((u0+u1) / 2f, v1).m_85950_(r, g, b, a).m_85969_(light).m_5752_();
    }
}
