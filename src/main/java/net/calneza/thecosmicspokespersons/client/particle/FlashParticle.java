/*
 * Draws a client-side burst of 1000 flat beams that radiate in all directions from the particle's
 * position and shorten as f_107224_ approaches f_107225_. FlashParticleProvider creates one
 * FlashParticle per m_6966_ call and passes its SpriteSet through. The constructor gives each beam
 * a direction on a sphere and a starting angle in rots. Each m_5744_ call then rebuilds the centre
 * relative to the camera and hands every direction and angle to addBeam3D, which writes that
 * beam's points to the VertexConsumer. rots is advanced inside m_5744_, so the beams turn once per
 * render call rather than per m_5989_.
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
public class FlashParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static FlashParticleProvider provider(SpriteSet spriteSet) {
        return new FlashParticleProvider(spriteSet);
    }

    public static class FlashParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public FlashParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel world,
                                double x, double y, double z,
                                double vx, double vy, double vz) {
            return new FlashParticle(world, x, y, z, vx, vy, vz, spriteSet);
        }
    }

    /**
     * Beam count, beam length at prog 0, and full base width. All three feed m_5744_ and
     * addBeam3D, and BEAM_COUNT also sizes directions and rots.
     */
    private static final int BEAM_COUNT = 1000;
    private static final float MAX_LENGTH = 50.0f;
    private static final float BASE_WIDTH = 10.0f;

    /**
     * Parallel arrays indexed by beam: directions holds each beam's fixed direction, and rots
     * holds the angle that places its base edge around that direction.
     */
    private Vec3[] directions  = new Vec3[BEAM_COUNT];
    private double[] rots      = new double[BEAM_COUNT];

    protected FlashParticle(ClientLevel world,
                            double x, double y, double z,
                            double vx, double vy, double vz,
                            SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;

        this.m_107250_(0.2f, 0.2f);
        // The three speed arguments go unchanged into f_107215_, f_107216_ and f_107217_. The
        // f_107225_ value of 10 is also the divisor that sets how fast beam length falls in
        // m_5744_.
        this.f_107225_      = 10;
        this.f_107226_  = 0f;
        this.f_107219_       = false;
        this.f_107215_    = vx;
        this.f_107216_    = vy;
        this.f_107217_    = vz;
        this.m_108335_(spriteSet);

        // spread the beam directions evenly over a sphere (golden-angle spiral)
        double offset      = 2.0 / BEAM_COUNT;
        // Golden angle, about 2.39996 radians; stepping phi by it spreads neighbouring indices far
        // apart around the yy axis. With offset 0.002, yy runs from -0.999 at i = 0 to 0.999 at i
        // = 999, and r makes (xx, yy, zz) unit length already.
        double increment   = Math.PI * (3.0 - Math.sqrt(5.0));
        for (int i = 0; i < BEAM_COUNT; i++) {
            double yy = ((i * offset) - 1) + (offset / 2);
            double r  = Math.sqrt(1 - yy * yy);
            double phi = i * increment;
            double xx = Math.cos(phi) * r;
            double zz = Math.sin(phi) * r;

            // Each beam starts at its own angle, a value from f_107223_.m_188500_ scaled by 2π.
            rots[i] = f_107223_.m_188500_() * 2 * Math.PI;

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

    @Override
    public boolean shouldCull() {
        return false;
    }

    @Override
    public void m_5744_(
            VertexConsumer vb, Camera cam, float pt) {

        Vec3 camPos  = cam.m_90583_();
        // The centre of the burst minus camPos; every point built in addBeam3D starts from this
        // camera-relative centre.
        double cx    = Mth.m_14139_(pt, f_107209_, f_107212_) - camPos.f_82479_;
        double cy    = Mth.m_14139_(pt, f_107210_, f_107213_) - camPos.f_82480_;
        double cz    = Mth.m_14139_(pt, f_107211_, f_107214_) - camPos.f_82481_;
        Vec3 center  = new Vec3(cx, cy, cz);

        // Draws nothing when f_107224_ equals f_107225_, where prog would reach 1 and length 0.
        // Example: f_107224_ = 5 and pt = 0.5 give prog 0.55 and length 50 × 0.45 = 22.5.
        if (this.f_107224_ != this.f_107225_) {
            float prog     = (f_107224_ + pt) / f_107225_;
            float length   = MAX_LENGTH * (1f - prog);
            float width    = BASE_WIDTH;

            // All 1000 beams share a white colour and alpha 0.1 at their apex. light comes from
            // m_6355_, which this class does not override.
            float alpha = 0.1f;
            int light = this.m_6355_(pt);
            float r = 1.0f, g = 1.0f, b = 1.0f;


            for (int i = 0; i < BEAM_COUNT; i++) {
                Vec3 dir = directions[i];
                double rot = rots[i];
                addBeam3D(vb, center, dir, length, width, rot,
                        r, g, b, alpha,
                        light
                );
                // Adds between 0 and 0.1 radians after each beam is drawn, so the next m_5744_
                // call draws it rotated; the turn rate follows how often m_5744_ runs.
                rots[i] += Math.random()/10;
            }
        }
    }

    /**
     * Builds one flat triangle per beam, with its apex at center and its two base points placed
     * either side of midBase by offset.
     */
    private void addBeam3D(VertexConsumer vb,
                           Vec3 center, Vec3 dir,
                           double length, double width, double rot,
                           float r, float g, float b, float a,
                           int light) {
        Vec3 midBase = center.m_82549_(dir.m_82490_(length));

        // The reference axis switches from (0,1,0) to (1,0,0) once |dir.f_82480_| reaches 0.9; u
        // and v are both derived from dir and this choice.
        Vec3 up = Math.abs(dir.f_82480_) < 0.9
                ? new Vec3(0,1,0)
                : new Vec3(1,0,0);
        Vec3 u = dir.m_82537_(up).m_82541_();
        Vec3 v = dir.m_82537_(u).m_82541_();
        // cosr and sinr weight u and v, so rot sets where around dir the base edge points. rot = 0
        // uses u alone and rot = π/2 uses v alone. width 10 gives offset a factor of 5.
        double cosr = Math.cos(rot),
                sinr = Math.sin(rot);
        Vec3 offset = u.m_82490_(cosr)
                .m_82549_(v.m_82490_(sinr))
                .m_82490_(width * 0.5);

        Vec3 vApex  = center;

        Vec3 vLeft  = midBase.m_82549_(offset);
        Vec3 vRight   = midBase.m_82546_(offset);


        // The apex samples the middle of the u0..u1 range at v1, and the base points sample u0 and
        // u1 at v0.
        float u0 = m_5970_(), u1 = m_5952_();
        float v0 = m_5951_(),   v1 = m_5950_();

        // Writes eight points per beam: apex, left, right, then right three more times, left,
        // apex. Colour alpha is a at apex points and 0 at every base point.
        vb.m_5483_(vApex.f_82479_,  vApex.f_82480_,  vApex.f_82481_ ).m_7421_((u0+u1)/2, v1).m_85950_(r,g,b,a).m_85969_(light).m_5752_();
        vb.m_5483_(vLeft.f_82479_,  vLeft.f_82480_,  vLeft.f_82481_ ).m_7421_(u0, v0).m_85950_(r,g,b,0f).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_,  vRight.f_82480_,  vRight.f_82481_ ).m_7421_(u1, v0).m_85950_(r,g,b,0f).m_85969_(light).m_5752_();

        vb.m_5483_(vRight.f_82479_,    vRight.f_82480_,    vRight.f_82481_   ).m_7421_(u1, v0).m_85950_(r,g,b,0f).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_,    vRight.f_82480_,    vRight.f_82481_   ).m_7421_(u1, v0).m_85950_(r,g,b,0f).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_,    vRight.f_82480_,    vRight.f_82481_   ).m_7421_(u1, v0).m_85950_(r,g,b,0f).m_85969_(light).m_5752_();

        vb.m_5483_(vLeft.f_82479_,  vLeft.f_82480_,  vLeft.f_82481_ ).m_7421_(u0, v0).m_85950_(r,g,b,0f).m_85969_(light).m_5752_();
        vb.m_5483_(vApex.f_82479_,  vApex.f_82480_,  vApex.f_82481_ ).m_7421_((u0+u1)/2, v1).m_85950_(r,g,b,a).m_85969_(light).m_5752_();
    }
}
