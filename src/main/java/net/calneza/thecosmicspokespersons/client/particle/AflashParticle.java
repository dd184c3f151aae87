/*
 * Client particle that draws a burst of 2000 flat triangular beams fanning out in every direction
 * from its position over a five-tick life. The constructor gives each beam a unit direction on a
 * golden-angle spiral and a random roll angle, stored by beam index in directions and rots. Each
 * render frame interpolates the centre relative to the camera, shortens the beams with age, and
 * calls addBeam3D once per beam. addBeam3D writes a front and a back triangle with an opaque tip
 * and a transparent base. The provider only passes its sprite set to the constructor.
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
public class AflashParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    /**
     * Sizes both per-beam arrays; each beam writes six vertices per frame, so 2000 beams emit
     * 12000.
     */
    private static final int BEAM_COUNT = 2000;
    private static final float MAX_LENGTH = 50.0f; // 光束最大长度
    private static final float BASE_WIDTH = 10.0f; // 光束底部宽度

    public static AflashParticleProvider provider(SpriteSet spriteSet) {
        return new AflashParticleProvider(spriteSet);
    }

    public static class AflashParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public AflashParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            AflashParticle particle = new AflashParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }

    /**
     * Both arrays are indexed by beam.
     */
    private Vec3[] directions = new Vec3[BEAM_COUNT];
    private double[] rots = new double[BEAM_COUNT];

    protected AflashParticle(ClientLevel world, double x, double y, double z,
                             double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107225_ = 5; // 粒子生命周期
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108335_(spriteSet);

        // 黄金角螺旋，在球面上均匀分布光束方向
        double offset = 0.001;
        // Golden angle, about 2.39996 rad (137.5°), which spreads successive beams around the
        // vertical axis instead of stacking them in longitude.
        double increment = Math.PI * (3 - Math.sqrt(5));
        for (int i = 0; i < BEAM_COUNT; i++) {
            // offset is 2 / BEAM_COUNT, so yy runs from -0.9995 at i = 0 to 0.9995 at i = 1999;
            // changing BEAM_COUNT alone would leave part of the sphere empty or push yy past 1 and
            // make r NaN.
            double yy = (i * offset) - 1 + (offset / 2);
            // Radius of the latitude circle at height yy, so (xx, yy, zz) already lies on the unit
            // sphere.
            double r = Math.sqrt(1 - yy * yy);

            double phi = i * increment;

            double xx = Math.cos(phi) * r;
            double zz = Math.sin(phi) * r;
            // Random starting roll in [0, 2π) from the particle's random source; it sets which way
            // each flat beam faces around its own axis.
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
        // Vertices go through RenderTypeee.INSTANCE for their draw setup.
        return RenderTypeee.INSTANCE;
    }

    @Override
    public boolean shouldCull() {
        // The box is only 0.2 wide while beams reach 50 units, and returning false keeps view
        // culling from skipping the particle.
        return false;
    }

    @Override
    public void m_5744_(VertexConsumer vb, net.minecraft.client.Camera cam, float pt) {
        Vec3 camPos = cam.m_90583_();
        double cx = Mth.m_14139_(pt, this.f_107209_, this.f_107212_) - camPos.f_82479_;
        double cy = Mth.m_14139_(pt, this.f_107210_, this.f_107213_) - camPos.f_82480_;
        double cz = Mth.m_14139_(pt, this.f_107211_, this.f_107214_) - camPos.f_82481_;
        Vec3 center = new Vec3(cx, cy, cz);

        // Skips drawing once age equals the lifetime, where prog would reach 1 and the length 0.
        if(this.f_107224_!=this.f_107225_) {
            // The partial tick smooths the shrink between ticks; for example, age 2 with pt 0.5
            // gives prog 0.5 and length 25.
            float prog = (this.f_107224_ + pt) / this.f_107225_;
            // 光束长度随时间减少
            float length = (1 - prog) * MAX_LENGTH;
            // 宽度保持不变
            float width = BASE_WIDTH;
            float alpha = 0.5f;

            int light = this.m_6355_(pt);
            // 颜色
            float r = 1.0f, g = 1.0f, b = 1.0f;

            for (int i = 0; i < BEAM_COUNT; i++) {
                Vec3 dir = directions[i];
                double rot = rots[i];
                addBeam3D(vb, center, dir, length, width, rot, r, g, b, alpha, light);
                // Adds up to 0.1 rad of roll per beam on every frame, so the beams twist while
                // drawn, and how fast depends on frame rate rather than ticks.
                rots[i] += Math.random() / 10;
            }
        }
    }

    /**
     * Builds one beam as a triangle: its apex sits at center and its base is centred length units
     * along dir, width units wide, rolled by rot around dir.
     */
    private void addBeam3D(VertexConsumer vb, Vec3 center, Vec3 dir, double length, double width, double rot,
                           float r, float g, float b, float a, int light) {
        // 光束底部中心
        Vec3 midBase = center.m_82549_(dir.m_82490_(length));
        // 构建与 dir 垂直的两个正交基 u, v
        Vec3 up = Math.abs(dir.f_82480_) < 0.9 ? new Vec3(0, 1, 0) : new Vec3(1, 0, 0);
        // X replaces Y as the helper axis when |dir.y| is 0.9 or more, so the cross product stays
        // at least about 0.43 long before it is normalised.
        Vec3 u = dir.m_82537_(up).m_82541_();
        // dir × u is perpendicular to both, which gives an orthonormal pair spanning the plane
        // across the beam.
        Vec3 v = dir.m_82537_(u).m_82541_();
        // 偏移向量
        double cosr = Math.cos(rot), sinr = Math.sin(rot);
        // A half-width vector in that plane at angle rot; with BASE_WIDTH 10, each base corner
        // sits 5 units from midBase.
        Vec3 offset = u.m_82490_(cosr).m_82549_(v.m_82490_(sinr)).m_82490_(width * 0.5);

        // 光束的三个顶点
        Vec3 vApex  = center;
        Vec3 vLeft  = midBase.m_82549_(offset);
        Vec3 vRight = midBase.m_82546_(offset);

        // 获取纹理坐标范围
        float u0 = m_5970_();
        float u1 = m_5952_();
        float v0 = m_5951_();
        float v1 = m_5950_();

        // 正面：Apex->Left->Right（顶点处不透明，底部渐变为透明）
        vb.m_5483_(vApex.f_82479_, vApex.f_82480_, vApex.f_82481_)
                .m_7421_((u0 + u1) / 2, v1).m_85950_(r, g, b, a).m_85969_(light).m_5752_();
        vb.m_5483_(vLeft.f_82479_,  vLeft.f_82480_,  vLeft.f_82481_)
                .m_7421_(u0, v0).m_85950_(r, g, b, 0.0F).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0.0F).m_85969_(light).m_5752_();

        // 背面：反向顺序再绘制一遍
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0.0F).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0.0F).m_85969_(light).m_5752_();
        vb.m_5483_(vRight.f_82479_, vRight.f_82480_, vRight.f_82481_)
                .m_7421_(u1, v0).m_85950_(r, g, b, 0.0F).m_85969_(light).m_5752_();
        vb.m_5483_(vLeft.f_82479_,  vLeft.f_82480_,  vLeft.f_82481_)
                .m_7421_(u0, v0).m_85950_(r, g, b, 0.0F).m_85969_(light).m_5752_();
        vb.m_5483_(vApex.f_82479_, vApex.f_82480_, vApex.f_82481_)
                .m_7421_((u0 + u1) / 2, v1).m_85950_(r, g, b, a).m_85969_(light).m_5752_();
    }
}
