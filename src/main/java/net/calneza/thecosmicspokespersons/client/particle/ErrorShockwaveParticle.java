/*
 * Client-side particle drawn as a textured sphere around its interpolated position. The provider
 * passes each spawn's position and speeds straight to the constructor, which turns off collision
 * and sets a 10-tick lifetime. Each render call derives progress from f_107224_ and partialTicks
 * and stores f_107663_ = 8 * progress and alpha = 1 - progress on the particle. It then emits a
 * grid of quads, each twice in opposite vertex order. Light is fixed at 0xF000F0 and the render
 * type comes from RenderTypee.INSTANCE.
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
import net.calneza.thecosmicspokespersons.rendertypee.RenderTypee;

@OnlyIn(Dist.CLIENT)
public class ErrorShockwaveParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    public static ErrorShockwaveParticleProvider provider(SpriteSet spriteSet) {
        return new ErrorShockwaveParticleProvider(spriteSet);
    }

    public static class ErrorShockwaveParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public ErrorShockwaveParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            ErrorShockwaveParticle particle = new ErrorShockwaveParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
            return particle;
        }
    }

    /**
     * The speeds are stored unscaled. With a lifetime of 10, progress reaches 1 at age 10 with
     * partialTicks 0.
     */
    protected ErrorShockwaveParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        this.f_107225_ = 10; // 粒子的寿命
        this.f_107663_ = 0;
        this.f_107226_ = 0F;
        this.f_107219_ = false; // 关闭碰撞检测
        this.f_107215_ = vx * 1;
        this.f_107216_ = vy * 1;
        this.f_107217_ = vz * 1;
        this.m_108335_(spriteSet);
    }
    /**
     * The same constant is returned for every partial tick, and the render method uses it again.
     */
    public int m_6355_(float partialTick) {
        return 0xF000F0;
    }


public boolean shouldCull() {
        return false; // 禁用视锥剔除
    }

    public void m_5744_(VertexConsumer vertexConsumer, Camera camera, float partialTicks) {
        Vec3 cameraPosition = camera.m_90583_();
        // Example: age 5 with partialTicks 0.5 gives progress = 0.55, so f_107663_ = 4.4 and alpha =
        // 0.45. Alpha is forced to 0 once age equals lifetime. This render call writes particle
        // state.
        float progress = (this.f_107224_ + partialTicks) / this.f_107225_;
        this.f_107663_ = 8.0F * progress;
        if(this.f_107224_!=this.f_107225_ ) {
            this.f_107230_ = (1.0F * (1.0F - progress));
        } else{
            this.f_107230_ = 0;
        }
        float x = (float) (Mth.m_14139_(partialTicks, this.f_107209_, this.f_107212_) - cameraPosition.m_7096_());
        float y = (float) (Mth.m_14139_(partialTicks, this.f_107210_, this.f_107213_) - cameraPosition.m_7098_() );
        float z = (float) (Mth.m_14139_(partialTicks, this.f_107211_, this.f_107214_) - cameraPosition.m_7094_());
        // 16 latitude rows and 32 longitude columns give 512 quads. Each is emitted twice, so one
        // call sends 4096 vertices.
        int segments = 16;
        float radius = this.m_5902_(partialTicks);
        // Equal to m_6355_'s constant but written here directly, so changing m_6355_ alone does
        // not change the sphere's light.
        int lightColor = 0xF000F0;
        // 获取UV坐标
        float u0 = this.m_5970_(); // 最小U坐标
        float v0 = this.m_5951_(); // 最小V坐标
        float u1 = this.m_5952_(); // 最大U坐标
        float v1 = this.m_5950_(); // 最大V坐标

        // 计算U和V的增量
        float u = u1 - u0;
        // These are the sprite's U and V spans. Every coordinate below is an offset from u0, v0 or
        // v1 by a fraction of them.
        float v = v1 - v0;

        for (int i = 0; i < segments; i++) {
            // Both angles step by PI/16: theta over 16 rows from 0 to PI, and phi over 32 columns
            // from 0 to 2PI.
            float theta1 = (float) (Math.PI * i / segments); // 纬度
            float theta2 = (float) (Math.PI * (i + 1) / segments); // 纬度下一个

            for (int j = 0; j < segments*2; j++) {
                float phi1 = (float) (2 * Math.PI * j / (segments*2)); // 经度
                float phi2 = (float) (2 * Math.PI * (j + 1) / (segments*2)); // 经度下一个

                // 计算四个顶点
                float x1 = x + radius * Mth.m_14031_(theta1) * Mth.m_14089_(phi1);
                // y is the polar axis, so theta 0 is the top point at y + radius. Corners 1 and 4
                // lie on the theta1 row and corners 2 and 3 on the theta2 row, with 1 and 2 at
                // phi1.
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

                // 计算UV坐标
                float u1Coord, v1Coord, u2Coord, v2Coord, u3Coord, v3Coord, u4Coord, v4Coord;

                // 对于顶点1 (x1, y1, z1)
                if (theta1 < Math.PI / 2) {
                    // 顶部面
                    u1Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    // Upper rows map V from v0 + v/2 at the top pole to v0 at the equator. U goes
                    // from u0 at phi 0 to u1 at phi 2PI. The branch is picked by theta1 alone, so
                    // row 7, whose theta2 is exactly PI/2, still uses this formula for both of its
                    // edges.
                    v1Coord = (float) ((Math.PI / 2 - theta1) / Math.PI * v + v0);

                    // 对于顶点2 (x2, y2, z2)
                    u2Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    v2Coord = (float) ((Math.PI / 2 - theta2) / Math.PI * v + v0);

                    // 对于顶点3 (x3, y3, z3)
                    u3Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v3Coord = (float) ((Math.PI / 2 - theta2) / Math.PI * v + v0);

                    // 对于顶点4 (x4, y4, z4)
                    u4Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v4Coord = (float) ((Math.PI / 2 - theta1) / Math.PI * v + v0);
                } else {
                    // 底部面
                    u1Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    // Rows from 8 on start at or past the equator. V here runs from v1 at theta
                    // PI/2 to v1 - v/2 at PI, so both poles meet in the middle of the sprite.
                    v1Coord = v1 - (float) (v * ((theta1 - Math.PI / 2) / Math.PI));

                    // 对于顶点2 (x2, y2, z2)
                    u2Coord = (float) (phi1 / (2 * Math.PI) * u + u0);
                    v2Coord = v1 - (float) (v * ((theta2 - Math.PI / 2) / Math.PI));

                    // 对于顶点3 (x3, y3, z3)
                    u3Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v3Coord = v1 - (float) (v * ((theta2 - Math.PI / 2) / Math.PI));

                    // 对于顶点4 (x4, y4, z4)
                    u4Coord = (float) (phi2 / (2 * Math.PI) * u + u0);
                    v4Coord = v1 - (float) (v * ((theta1 - Math.PI / 2) / Math.PI));
                }

                float alpha = this.f_107230_;
                // The quad is sent as 4, 3, 2, 1 and then as 1, 2, 3, 4, so it is present with
                // both windings.
                vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();

                vertexConsumer.m_5483_(x1, y1, z1).m_7421_(u1Coord, v1Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x2, y2, z2).m_7421_(u2Coord, v2Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x3, y3, z3).m_7421_(u3Coord, v3Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
                vertexConsumer.m_5483_(x4, y4, z4).m_7421_(u4Coord, v4Coord).m_85950_(this.f_107227_, this.f_107228_, this.f_107229_, alpha).m_85969_(lightColor).m_5752_();
            }
        }
    }

public ParticleRenderType m_7556_() {
        return RenderTypee.INSTANCE;
        }

    @Override
    public void m_5989_() {
        super.m_5989_();
    }

}
