/*
 * Draws a client-side burst of 10 flat beams around the particle's position. Each beam has fixed
 * length 20, base width 5 and apex alpha 0.75. HuangchecheflashParticleProvider creates one
 * particle per m_6966_ call. The constructor spaces the beam directions on a sphere and gives each
 * a starting angle in rots. m_5744_ passes each direction and angle to addBeam3D, which writes
 * that beam's points to the VertexConsumer. With f_107225_ at 1, m_5744_ draws nothing once
 * f_107224_ equals it.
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
public class HuangchecheflashParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static HuangchecheflashParticleProvider provider(SpriteSet spriteSet) {
        return new HuangchecheflashParticleProvider(spriteSet);
    }

    public static class HuangchecheflashParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public HuangchecheflashParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            HuangchecheflashParticle particle =
                    new HuangchecheflashParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }

    /**
     * BEAM_COUNT sizes directions and rots; MAX_LENGTH and BASE_WIDTH are passed to addBeam3D as
     * they are.
     */
    private static final int BEAM_COUNT = 10;
    private static final float MAX_LENGTH = 20.0f;
    private static final float BASE_WIDTH = 5.0f;

    /**
     * Parallel arrays indexed by beam, filled once in the constructor and only read afterwards.
     */
    private Vec3[] directions  = new Vec3[BEAM_COUNT];
    private double[] rots      = new double[BEAM_COUNT];

    protected HuangchecheflashParticle(ClientLevel world,
                                       double x, double y, double z,
                                       double vx, double vy, double vz,
                                       SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        // With f_107225_ = 1, the guard in m_5744_ passes only while f_107224_ is not 1.
        this.f_107225_ = 1;
        this.f_107226_ = 0f;
        this.f_107219_  = false;
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108335_(spriteSet);

        // spread the beam directions evenly over a sphere (golden-angle spiral)
        double offset = 1.0 * 2 /  BEAM_COUNT;
        // Golden angle, about 2.39996 radians, added once per index so successive beams fall far
        // apart around the yy axis.
        double increment = Math.PI * (3.0 - Math.sqrt(5.0));
        for (int i = 0; i < BEAM_COUNT; i++) {
            double yy = ((i * offset) - 1) + (offset / 2);
            double r  = Math.sqrt(1 - yy * yy);
            double phi= i * increment;
            double xx = Math.cos(phi) * r;
            double zz = Math.sin(phi) * r;
            // The starting angle is a value from f_107223_.m_188500_ scaled by 2π; it is not
            // changed later.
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
        // Camera-relative centre of the burst; every beam point in addBeam3D is built from it.
        double cx    = Mth.m_14139_(pt, f_107209_, f_107212_) - camPos.f_82479_;
        double cy    = Mth.m_14139_(pt, f_107210_, f_107213_) - camPos.f_82480_;
        double cz    = Mth.m_14139_(pt, f_107211_, f_107214_) - camPos.f_82481_;
        Vec3 center  = new Vec3(cx, cy, cz);
        if (this.f_107224_ != this.f_107225_) {
            // Length, width and alpha are fixed here instead of being scaled by the age.
            float length= MAX_LENGTH;
            float width    = BASE_WIDTH;
            // Alpha 0.75 applies at apex points only; addBeam3D gives the base points alpha 0.
            float alpha = 0.75f;
            int light = this.m_6355_(pt);
            float r = 1.0f, g = 1.0f, b = 1.0f;
            // Unlike FlashParticle, rots is only read here, so each base edge keeps its angle
            // between calls.
            for (int i = 0; i < BEAM_COUNT; i++) {
                Vec3 dir = directions[i];
                double rot = rots[i];
                addBeam3D(vb, center, dir, length, width, rot, r, g, b, alpha, light);
            }
        }
    }
    /**
     * Builds one flat triangle with its apex at center and a base edge centred on midBase. offset
     * is half the width, so BASE_WIDTH 5 gives a factor of 2.5.
     */
    private void addBeam3D(VertexConsumer vb, Vec3 center, Vec3 dir, double length, double width, double rot, float r, float g, float b, float a, int light) {
        Vec3 midBase = center.m_82549_(dir.m_82490_(length));
        // The reference axis is (0,1,0) unless |dir.f_82480_| is 0.9 or more, in which case it is
        // (1,0,0). u and v are derived from dir and this axis.
        Vec3 up = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0,1,0) : new Vec3(1,0,0);
        Vec3 u = dir.m_82537_(up).m_82541_();
        Vec3 v = dir.m_82537_(u).m_82541_();
        // rot weights u by its cosine and v by its sine; rot = 0 uses u alone and rot = π/2 uses v
        // alone.
        double cosr = Math.cos(rot);
        double sinr = Math.sin(rot);
        Vec3 offset = u.m_82490_(cosr).m_82549_(v.m_82490_(sinr)).m_82490_(width * 0.5);
        Vec3 vApex  = center;

        Vec3 vLeft  = midBase.m_82549_(offset);
        Vec3 vRight   = midBase.m_82546_(offset);
        // The apex samples the middle of u0..u1 at v1, and the base points sample u0 and u1 at v0.
        float u0 = m_5970_(), u1 = m_5952_();
        float v0 = m_5951_(),   v1 = m_5950_();
        // Writes eight points per beam: apex, left, right, three more rights, left, apex. Only
        // apex points carry alpha a.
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
