/*
 * Client-side particle whose m_6257_ clips each requested move against blocks, reverses the
 * clipped components of f_107215_, f_107216_ and f_107217_ at 0.98, and plays the bo sound in each
 * bounce branch it takes. At class load, a superclass boolean is found by reflection; once a
 * vertical move is clipped to almost nothing, that flag stops all further movement. m_5989_
 * removes the particle when all three fields fall under 0.01, or when no axis changes between
 * f_107209_..f_107211_ and f_107212_..f_107214_. m_5744_ draws it as one quad turned by the
 * camera's rotation.
 */
package net.calneza.thecosmicspokespersons.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Bounces off blocks: each clipped axis reverses its velocity at 0.98 and plays the "bo" sound.
 * Removed once all three velocity components fall under 0.01.
 */
@OnlyIn(Dist.CLIENT)
public class BouncingParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    public static BouncingParticleProvider provider(SpriteSet spriteSet) {
        return new BouncingParticleProvider(spriteSet);
    }

    public static class BouncingParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public BouncingParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            BouncingParticle particle = new BouncingParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }

    // 定义最大速度的平方作为阈值
    private static final double MAXIMUM_COLLISION_VELOCITY_SQUARED = Mth.m_144952_((100));
    public float size = 3;
    /**
     * Resolved once by the static block below and shared by every instance; it is read and written
     * only through the two accessors.
     */
    private static Field StoppedByCollisionField;
    static {
        // If no name matches, the error is rethrown unchecked, so loading this class fails instead
        // of leaving the field null.
        try {
            // 在初始化块中获取字段
            StoppedByCollisionField = getFieldByNames(Particle.class, "stoppedByCollision", "f_107205_"); // 使用实际的字段名和混淆的名称

        } catch (NoSuchFieldException e) {
            throw new RuntimeException("Failed to access fields in Particle class", e);
        }
    }
    private static Field getFieldByNames(Class<?> clazz, String... names) throws NoSuchFieldException {
        // Names are tried in the order given, and the first declared field found is made
        // accessible and returned. NoSuchFieldException is thrown only when every name misses.
        for (String name : names) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // 尝试下一个名称
            }
        }
        throw new NoSuchFieldException("Field not found in class: " + clazz.getName());
    }

    public boolean getStoppedByCollision() {
        try {
            // On IllegalAccessException the trace is printed and false is returned, so a failed
            // read counts as not stopped and m_6257_ keeps moving.
            return StoppedByCollisionField.getBoolean(this); // 使用反射获取boolean值
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false; // 处理由于反射访问错误而失败的情况
        }
    }

    // 用于设置stoppedByCollision的setter
    public void setStoppedByCollision(boolean stoppedByCollision) {
        try {
            StoppedByCollisionField.setBoolean(this, stoppedByCollision); // 使用反射设置boolean值
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // 处理由于反射访问错误而失败的情况
        }
    }
    /**
     * With size 3 the box passed to m_107250_ is 0.6 by 0.6 and f_107663_ is 0.21. The spawn
     * speeds are stored unchanged.
     */
    protected BouncingParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F * size, 0.2F * size);
        this.f_107663_ = 0.07F * size;
        this.f_107225_ = 100; // 粒子的寿命
        this.f_107226_ = 1F;
        this.f_107219_ = true; // 开启碰撞检测
        this.f_107215_ = vx;
        this.f_107216_ = vy;
        this.f_107217_ = vz;
        this.m_108335_(spriteSet);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }
    /**
     * Every bounce test below compares a requested component (orig*) with its clipped value. Once
     * the stop flag is set, the first line returns and none of this runs again.
     */
    @Override
    public void m_6257_(double xMove, double yMove, double zMove) {
        // 检查是否因碰撞而停止，如果是，则直接返回
        if (this.getStoppedByCollision()) return;

        // 存储原始的移动量，以便稍后可以直接使用
        double origX = xMove;
        double origY = yMove;
        double origZ = zMove;
        // Clipping runs only when f_107219_ is on, the move is nonzero and its squared length is
        // under the threshold. Otherwise the move passes through unchanged, so no
        // orig-versus-clipped test differs.
        if (this.f_107219_ && (xMove != 0.0D || yMove != 0.0D || zMove != 0.0D) && xMove * xMove + yMove * yMove + zMove * zMove < MAXIMUM_COLLISION_VELOCITY_SQUARED) {
            // 调用 Entity.collide() 进行碰撞检测
            Vec3 collided = Entity.m_198894_(null, new Vec3(xMove, yMove, zMove), this.m_107277_(), this.f_107208_, List.of());
            xMove = collided.f_82479_;
            yMove = collided.f_82480_;
            zMove = collided.f_82481_;
        }
        // 更新粒子的位置
        if (xMove != 0.0D || yMove != 0.0D || zMove != 0.0D) {
            this.m_107259_(this.m_107277_().m_82386_(xMove, yMove, zMove));
            this.m_107275_();
        }
        // This holds for upward and downward moves alike. For example, a fall of -0.3 clipped to 0
        // sets the flag, and the particle is frozen from the next call on.
        if (Math.abs(origY) >= 1.0E-5F && Math.abs(yMove) < 1.0E-5F) {
            this.setStoppedByCollision(true);
        }
        // True only for a downward move that was clipped; the bounce branch below clears it again.
        this.f_107218_ = origY != yMove && origY < 0.0D;

        // Velocity comes from the requested move, not the clipped one: a move of 0.5 clipped to
        // 0.3 or to 0 gives -0.49.
        if (origX != xMove) {
            // 更改水平方向速度
            f_107215_=-origX*0.98;
            // The sound is looked up by name in the registry on every bounce. One call can take up
            // to five of these branches and so play up to five sounds.
            this.f_107208_.m_7785_(this.f_107212_, this.f_107213_, this.f_107214_, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:bo")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
        }
        if (origZ != zMove) {
            f_107217_=-origZ*0.98;
            this.f_107208_.m_7785_(this.f_107212_, this.f_107213_, this.f_107214_, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:bo")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
        }
        // The stop flag may have just been set above, so this branch also fires on the call that
        // first stops the particle.
        if (this.isCollidingWithBlock()) {
            // 更改水平方向速度
            f_107215_=-xMove*0.98;
            // When isCollidingWithBlock is true, these lines overwrite the x and z values set
            // above with the clipped moves. An x move of 0.5 clipped to 0.3 then ends as -0.294,
            // not -0.49.
            f_107217_=-zMove*0.98;
            this.f_107208_.m_7785_(this.f_107212_, this.f_107213_, this.f_107214_, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:bo")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
        }
        // 根据碰撞结果处理速度
        if (this.f_107218_|| this.f_107213_ == this.f_107210_) {
            // Also taken whenever f_107213_ equals f_107210_, not only after a downward clip. A
            // requested -0.5 gives 0.49.
            this.f_107216_=-origY*0.98;
            this.f_107218_ = false;
            this.f_107208_.m_7785_(this.f_107212_, this.f_107213_, this.f_107214_, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:bo")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
        }
        if (origY != yMove) {
            // Only an upward move that was shortened but stays positive bounces here: 0.2 clipped
            // to 0.05 gives -0.196. If it is clipped to 0, the stop flag set above takes over
            // instead.
            if(yMove > 0 ) {
                this.f_107216_=-origY*0.98;
                this.f_107208_.m_7785_(this.f_107212_, this.f_107213_, this.f_107214_, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:bo")), SoundSource.NEUTRAL, 1.0F, 1.0F, false);
            }
        }
        if ((Math.abs(f_107215_ ) < 0.01)&& (Math.abs(f_107216_ ) < 0.01 && (Math.abs(f_107217_ ) < 0.01))) {
            this.m_107274_();  // 如果速度过小，粒子被移除
        }
    }

    @Override
    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPosition = camera.m_90583_();
        // Each axis is interpolated by partialTicks and made camera-relative. y is then raised by
        // 0.07 * size / 2, which is 0.105 with size 3.
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_())+0.07F *size/2 ;
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());

        Quaternionf quaternionf;
        // rotateZ changes the quaternion it is called on, so the roll is applied to a new
        // Quaternionf built from the camera's. When f_107231_ is 0, the interpolation is skipped.
        if (this.f_107231_ == 0.0F) {
            quaternionf = camera.m_253121_();
        } else {
            quaternionf = new Quaternionf(camera.m_253121_());
            quaternionf.rotateZ(Mth.m_14179_(partialTicks, this.f_107204_, this.f_107231_));
        }
        Vector3f[] vertices = new Vector3f[]{
                new Vector3f(-1.0F, -1.0F, 0.0F),  // 左下
                new Vector3f(-1.0F, 1.0F, 0.0F),   // 左上
                new Vector3f(1.0F, 1.0F, 0.0F),    // 右上
                new Vector3f(1.0F, -1.0F, 0.0F)   // 右下
        };

        // Each corner of the unit square is rotated, scaled by m_5902_ and then moved to the
        // particle, so each side is twice that value.
        float radius = this.m_5902_(partialTicks);
        for (int i = 0; i < 4; ++i) {
            Vector3f vector3f = vertices[i];
            vector3f.rotate(quaternionf);
            vector3f.mul(radius);
            vector3f.add(x, y, z);
        }

        // U runs from maxU at the x = -1 corners to minU at x = +1. V runs from maxV at the bottom
        // to minV at the top.
        float minU = this.m_5970_();
        float maxU = this.m_5952_();
        float minV = this.m_5951_();
        float maxV = this.m_5950_();
        int lightColor = this.m_6355_(partialTicks);

        // 绘制四个顶点
        vertexConsumer.m_5483_(vertices[0].x(), vertices[0].y(), vertices[0].z()).m_7421_(maxU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(lightColor).m_5752_();
        vertexConsumer.m_5483_(vertices[1].x(), vertices[1].y(), vertices[1].z()).m_7421_(maxU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(lightColor).m_5752_();
        vertexConsumer.m_5483_(vertices[2].x(), vertices[2].y(), vertices[2].z()).m_7421_(minU, minV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(lightColor).m_5752_();
        vertexConsumer.m_5483_(vertices[3].x(), vertices[3].y(), vertices[3].z()).m_7421_(minU, maxV).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, this.f_107230_).m_85969_(lightColor).m_5752_();
    }

    /**
     * After the superclass tick, f_107663_ becomes 0.2 * size = 0.6 on every call, which replaces
     * the constructor's 0.21 from the first tick on.
     */
    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_107250_(0.2F * size, 0.2F * size);
        this.f_107663_ =0.2F * size;
        if (
                (Math.abs(f_107215_ ) < 0.01)&& (Math.abs(f_107216_ ) < 0.01 && (Math.abs(f_107217_ ) < 0.01))
                        ||(f_107212_ == f_107209_ && f_107213_ == f_107210_ && f_107214_ == f_107211_))
        {this.m_107274_();}

    }
    /**
     * Takes 11 samples at 0, 0.1, …, 1.0 along the interpolation and does not stop at the first
     * hit. Each sample is in the block that contains it, so -0.5 maps to block -1. This also
     * returns true whenever the stop flag is set.
     */
    private boolean isCollidingWithBlock() {
        boolean ans=false;
        // 沿上一位置到当前位置的路径采样检测方块
        for(double i =0.0D;i <= 1.0D;i+=0.1D) {
            if(!this.f_107208_.m_8055_(BlockPos.m_274561_(Mth.m_14139_(i, this.f_107209_, this.f_107212_), Mth.m_14139_(i, this.f_107210_, this.f_107213_), Mth.m_14139_(i, this.f_107211_, this.f_107214_))).m_60795_()) {
                ans=true;
            }
        }
        return  ans || this.getStoppedByCollision();
    }
}
