/*
 * Client particle that draws a flat horizontal square, textured on both faces, that spins about
 * the vertical axis while it grows and then fades. Each tick adds 0.05 to rotation and, until
 * rotation passes 3, sets the quad size to 1.25 times it. Render builds the square around the
 * camera-relative position from that rotation and size. The particle lives 100 ticks at fixed full
 * brightness, and its alpha falls over the last 20. The provider only passes its sprite set to the
 * constructor.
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

import org.joml.Quaternionf;
import org.joml.Vector3f;

@OnlyIn(Dist.CLIENT)
public class AnnihilationRippleParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;
    private float rotation;

    public static AnnihilationRippleParticle.AnnihilationRippleParticleProvider provider(SpriteSet spriteSet) {
        return new AnnihilationRippleParticle.AnnihilationRippleParticleProvider(spriteSet);
    }

    public static class AnnihilationRippleParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public AnnihilationRippleParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            AnnihilationRippleParticle particle = new AnnihilationRippleParticle(worldIn, x, y, z, xSpeed, ySpeed,
                    zSpeed, this.spriteSet);
            return particle;
        }
    }

    protected AnnihilationRippleParticle(ClientLevel world, double x, double y, double z,
                                   double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2f, 0.2f);
        // Starts at 0, and m_5989_ raises it along with rotation.
        this.f_107663_ = 0.0f;
        this.f_107225_ = 100;
        this.f_107226_ = 0.0F;
        // Starts fully opaque; the tick method lowers it near the end of the lifetime.
        this.f_107230_ = 1.0f;
        this.f_107219_ = true;
        this.f_107215_ = vx * 1;
        this.f_107216_ = vy * 1;
        this.f_107217_ = vz * 1;
        this.rotation = 0;
        this.m_108335_(spriteSet);
    }

    @Override
    public int m_6355_(float partialTick) {
        // 0xF000F0 packs the maximum block and sky light, so the level's light never darkens the
        // ripple; render reads it back through m_6355_.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPos = camera.m_90583_();
        // Camera-relative position, interpolated between the previous and current position by
        // partialTicks so motion stays smooth between ticks.
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());

        // 创建旋转四元数（绕 Y 轴旋转）
        Quaternionf rotationQuat = new Quaternionf().rotateYXZ(this.rotation, 0.0f, 0.0f);

        // 定义水平正方形的顶点（以原点为中心）
        Vector3f[] vertices = new Vector3f[]{
                new Vector3f(-1.0f, 0.0f, -1.0f),
                new Vector3f(-1.0f, 0.0f, 1.0f),
                new Vector3f(1.0f, 0.0f, 1.0f),
                new Vector3f(1.0f, 0.0f, -1.0f)

        };

        // 缩放顶点
        float quadSize = this.m_5902_(partialTicks);

        // 按照旋转四元数旋转并缩放顶点
        for (int i = 0; i < 4; i++) {
            // The array is rebuilt every frame, so changing its vectors in place is harmless; the
            // offset must be added last or it would be rotated and scaled too. With quadSize 1.25
            // each corner ends 1.25 units out on X and Z, so the square is 2.5 units across.
            Vector3f vertex = vertices[i];
            vertex.rotate(rotationQuat);
            vertex.mul(quadSize);
            vertex.add(x, y, z);
        }

        // Texture bounds of the current sprite; corners 0 and 2 take opposite UV corners.
        float minU = this.m_5970_();
        float maxU = this.m_5952_();
        float minV = this.m_5951_();
        float maxV = this.m_5950_();
        int light = this.m_6355_(partialTicks);

        // Every corner gets the same colour and alpha, so the whole ripple fades evenly with no
        // fade between corners.
        vertexConsumer.m_5483_(vertices[0].x(), vertices[0].y(), vertices[0].z()).m_7421_(maxU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[1].x(), vertices[1].y(), vertices[1].z()).m_7421_(maxU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[2].x(), vertices[2].y(), vertices[2].z()).m_7421_(minU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[3].x(), vertices[3].y(), vertices[3].z()).m_7421_(minU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        //反向顺序再渲染一遍（背面）
        vertexConsumer.m_5483_(vertices[3].x(), vertices[3].y(), vertices[3].z()).m_7421_(minU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[2].x(), vertices[2].y(), vertices[2].z()).m_7421_(minU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[1].x(), vertices[1].y(), vertices[1].z()).m_7421_(maxU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[0].x(), vertices[0].y(), vertices[0].z()).m_7421_(maxU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(light).m_5752_();
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // rotation keeps rising after growth stops, so the spin lasts the whole lifetime.
        rotation=rotation+0.05F;
        // rotation passes 3 after about 60 ticks, which caps f_107663_ near 3.75 (3 × 1.25).
        if(rotation<=3f)
            f_107663_ = rotation*1.25f;
        // Past age m_107273_() minus 20 (80 here), alpha drops 0.05 per tick, about 20 steps from
        // 1.0 to 0; the threshold follows m_107273_, so the fade moves with it.
        if(f_107224_>this.m_107273_()-20)f_107230_-=0.05F;
    }
}
