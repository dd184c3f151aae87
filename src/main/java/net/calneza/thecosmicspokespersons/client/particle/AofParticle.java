/*
 * Client particle that draws a camera-facing square spinning in the view plane over a seven-tick
 * life, with large random colour values that are drawn again at every vertex each frame. The
 * constructor picks signed random colours and a constant angular velocity. The tick method stores
 * the previous roll, advances roll by that velocity and lowers alpha with age. Render interpolates
 * the roll between the two stored angles and builds the quad from the camera orientation. The
 * provider only passes its sprite set to the constructor.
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.rendertypeee.RenderTypeee;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@OnlyIn(Dist.CLIENT)
public class AofParticle extends TextureSheetParticle {
    private float angularVelocity;  // 角速度（弧度/tick）
    private float angularAcceleration;  // 角加速度（弧度/tick²）
    private final SpriteSet spriteSet;

    public static AofParticle.AofParticleProvider provider(SpriteSet spriteSet) {
        return new AofParticleProvider(spriteSet);
    }

    public static class AofParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public AofParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z,
                                double xSpeed, double ySpeed, double zSpeed) {
            AofParticle particle = new AofParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);

            return particle;
        }
    }
    // 随机正负值，绝对值在 0 到 50 之间
    private float randomSigned(){
        // The sign is -1 raised to 1 or 2, so -1 or 1; the magnitude is Math.random() in [0, 1)
        // times a whole number from 0 to 50, so it stays below 50 and is often near 0.
        return (float) Math.pow(-1,Mth.m_216271_(RandomSource.m_216327_(), 1, 2))*(float) Math.random()*Mth.m_216271_(RandomSource.m_216327_(), 0, 50);
    }
    protected AofParticle(ClientLevel world, double x, double y, double z,
                                      double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        // Multiplies the quad size set by the parent constructor by seven.
        this.f_107663_*=7;
        this.f_107225_ = 7;
        this.f_107226_ = 0.0F;
        this.f_107219_ = true;
        this.f_107215_ = vx*1;
        this.f_107216_ = vy*1;
        this.f_107217_ = vz*1;
        // The colour fields hold these raw signed values, outside the usual 0 to 1 range, and
        // render adds another randomSigned to each channel per vertex.
        this.f_107227_ = randomSigned();
        this.f_107228_ = randomSigned();
        this.f_107229_ = randomSigned();
        this.angularVelocity = randomSigned();  // 随机初始角速度
        this.angularAcceleration = 0;    // 无角加速度
        this.m_108335_(spriteSet);
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTick) {
        Vec3 cameraPos = camera.m_90583_();
        float x = (float) (Mth.m_14139_(partialTick, this.f_107209_, this.f_107212_) - cameraPos.m_7096_());
        float y = (float) (Mth.m_14139_(partialTick, this.f_107210_, this.f_107213_) - cameraPos.m_7098_());
        float z = (float) (Mth.m_14139_(partialTick, this.f_107211_, this.f_107214_) - cameraPos.m_7094_());

        // 以相机朝向为基础的旋转四元数，再叠加绕 Z 轴的自转
        Quaternionf rotationQuat;
        // With no roll the camera quaternion is used as it is; otherwise it is copied first,
        // because rotateZ changes the quaternion it is called on.
        if (this.f_107231_ == 0.0F) {
            rotationQuat = camera.m_253121_();
        } else {
            rotationQuat = new Quaternionf(camera.m_253121_());
            // Roll interpolated from f_107204_ to f_107231_ by partialTick; for example, 0 to 20
            // rad at 0.25 gives 5.
            rotationQuat.rotateZ(Mth.m_14179_(partialTick, this.f_107204_, this.f_107231_));
        }

        // 正方形的 4 个顶点（以原点为中心）
        Vector3f[] vertices = new Vector3f[]{
                new Vector3f(-1.0f, -1.0f, 0.0f),
                new Vector3f(-1.0f, 1.0f, 0.0f),
                new Vector3f(1.0f, 1.0f, 0.0f),
                new Vector3f(1.0f, -1.0f, 0.0f)
        };

        // 缩放顶点
        float quadSize = this.m_5902_(partialTick);

        // 按照旋转四元数旋转并缩放顶点
        for (int i = 0; i < 4; i++) {
            // The unit square is first turned to face the camera, then scaled, then moved to the
            // camera-relative position; translating earlier would rotate and scale the offset as
            // well.
            Vector3f vertex = vertices[i];
            vertex.rotate(rotationQuat);
            vertex.mul(quadSize);
            vertex.add(x, y, z);
        }

        // 纹理坐标
        float minU = this.m_5970_();
        float maxU = this.m_5952_();
        float minV = this.m_5951_();
        float maxV = this.m_5950_();
        int light = this.m_6355_(partialTick);

        // Each channel gets a fresh randomSigned per vertex per frame, so the corners flicker
        // independently; alpha gets no jitter.
        vertexConsumer.m_5483_(vertices[0].x(), vertices[0].y(), vertices[0].z()).m_7421_(maxU, maxV).m_85950_(this.f_107227_+this.randomSigned(), this.f_107228_+this.randomSigned(), this.f_107229_+this.randomSigned(), this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[1].x(), vertices[1].y(), vertices[1].z()).m_7421_(maxU, minV).m_85950_(this.f_107227_+this.randomSigned(), this.f_107228_+this.randomSigned(), this.f_107229_+this.randomSigned(), this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[2].x(), vertices[2].y(), vertices[2].z()).m_7421_(minU, minV).m_85950_(this.f_107227_+this.randomSigned(), this.f_107228_+this.randomSigned(), this.f_107229_+this.randomSigned(), this.f_107230_).m_85969_(light).m_5752_();
        vertexConsumer.m_5483_(vertices[3].x(), vertices[3].y(), vertices[3].z()).m_7421_(minU, maxV).m_85950_(this.f_107227_+this.randomSigned(), this.f_107228_+this.randomSigned(), this.f_107229_+this.randomSigned(), this.f_107230_).m_85969_(light).m_5752_();
    }

    @Override
    public int m_6355_(float partialTick) {
        // Maximum packed block and sky light, so the level's light doesn't dim the particle.
        return 0xF000F0;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return RenderTypeee.INSTANCE;
    }

    @Override
    public void m_5989_() {
        super.m_5989_();

        // 更新旋转角，并根据角加速度更新角速度
        this.f_107204_=f_107231_;
        this.f_107231_ += this.angularVelocity;
        // angularAcceleration is set to 0 in the constructor, so the velocity stays constant.
        this.angularVelocity += this.angularAcceleration;

        // 根据年龄更新alpha值，逐渐降低不透明度
        float alphaProgress = (float) this.f_107224_ / (float) this.f_107225_;
        // Linear fade: at age 3 of 7, alpha is 1 − 3/7 ≈ 0.571, and it reaches 0 at age 7.
        this.f_107230_ = 1.0F - alphaProgress;
    }
}
