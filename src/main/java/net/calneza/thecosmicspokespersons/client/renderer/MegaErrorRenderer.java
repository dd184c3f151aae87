/*
 * Draws the entity's geo model and then overlays a flickering wireframe of a five-dimensional
 * cube. Each m_7392_ call advances two angles by the wall-clock time since the previous call,
 * builds the 32 corner points at ±1 on every axis, and turns them through five plane rotations. It
 * then projects them to three dimensions with a perspective divide on the fifth coordinate and
 * emits one pair of vertices per edge. The angles and the timestamp are fields of the renderer,
 * not of an entity, so every call on the same instance advances the same shared rotation.
 */
package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.MegaErrorEntity;
import net.calneza.thecosmicspokespersons.entity.model.MegaErrorModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MegaErrorRenderer extends GeoEntityRenderer<MegaErrorEntity> {
	
	/**
	 * Angles are in radians and the modulo in m_7392_ keeps them in [0, 2π). rotationW advances at
	 * π per second and rotationV at π/2, so they complete a turn every 2 and every 4 seconds.
	 */
	private float rotationW = 0.0f;
    private float rotationV = 0.0f;
    /**
     * Set when the renderer is built, so the first frame's delta also counts the time from
     * construction to that frame.
     */
    private long lastUpdateTime = System.nanoTime();

    public MegaErrorRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new MegaErrorModel());
        this.f_114477_ = 0.5f;
    }
    /**
     * Shared by every edge of the wireframe; the model itself is drawn with the type that
     * getRenderType returns.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110504_();

    @Override
    public RenderType getRenderType(MegaErrorEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        // Ignores the texture argument and builds the type from m_5478_(animatable).
        return RenderType.m_110473_(m_5478_(animatable));
    }

    @Override
    public void m_7392_(MegaErrorEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // The model is drawn first with the same poseStack, so the edges below use the pose it
        // leaves behind.
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);


        // 更新 5D 超立方体的旋转
        long currentTime = System.nanoTime();
        // Example: two calls 16,666,667 ns apart give about 0.0167 s, which adds about 0.0524 rad
        // to rotationW and 0.0262 rad to rotationV.
        float deltaTime = (currentTime - lastUpdateTime) / 1_000_000_000.0f; // 转换为秒
        lastUpdateTime = currentTime;
        rotationW += deltaTime * (float) Math.PI; // 绕 w 轴的旋转速度
        rotationV += deltaTime * (float) Math.PI / 2; // 绕 v 轴的旋转速度
        // Without the wrap the angles would keep growing as the game runs and lose float
        // precision.
        rotationW = (float) (rotationW % (2 * Math.PI));
        rotationV = (float) (rotationV % (2 * Math.PI));

        float size = 1.0f; // 超立方体大小

        // 计算 5D 超立方体的顶点
        float[][] vertices5D = calculateHypercubeVertices(size);

        // 应用 5D 旋转
        rotateHypercube(vertices5D, rotationV / 2, rotationW, rotationV, rotationW, rotationV);

        // 投影到 3D
        float[][] vertices3D = project5DTo3D(vertices5D);

        // 获取 PoseStack 的 Matrix4f 和 Matrix3f
        PoseStack.Pose pose = poseStack.m_85850_();
        // Positions are transformed by matrix4f and normals by matrix3f in drawEdge, so the
        // wireframe follows the entity's current pose.
        Matrix4f matrix4f = pose.m_252922_();
        Matrix3f matrix3f = pose.m_252943_();

        // 获取顶点缓冲区
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RENDER_TYPE);

        // These are reassigned for each edge below, so their starting values are never drawn.
        int red = 0;
        int green = 0;
        int blue = 0;

        // 绘制超立方体的所有边
        for (int i = 0; i < vertices3D.length; i++) {
            // Starting j at i + 1 visits each unordered pair once and never pairs a vertex with
            // itself, which isConnected relies on. The 32 vertices with five neighbours each give
            // 80 edges.
            for (int j = i + 1; j < vertices3D.length; j++) {
                // 检查顶点 i 和顶点 j 是否相邻（汉明距离为 1）
                if (isConnected(i, j)) {
                    // The colour is picked again for every edge on every frame, so each edge
                    // switches between black and magenta at random from one frame to the next.
                    if (Math.random() >= 0.5) {
                        red = 0;
                        green = 0;
                        blue = 0; // 黑色
                    } else {
                        red = 255;
                        green = 0;
                        blue = 255; // 品红色
                    }
                    // Each call emits two vertices, one per end, both raised by 1 in y, with alpha
                    // 255 and normal (0, 0, 1) transformed by matrix3f.
                    drawEdge(vertexConsumer, matrix4f, matrix3f, vertices3D[i], vertices3D[j], red, green, blue);
                }
            }
        }
    }

    // 旋转 5D 超立方体
    private void rotateHypercube(float[][] vertices5D, float rotationX, float rotationY, float rotationZ, float rotationW, float rotationV) {
        // m_7392_ passes (rotationV / 2, rotationW, rotationV, rotationW, rotationV), and inside
        // this method the parameters rotationW and rotationV shadow the fields of the same names.
        // Each of the five plane rotations reads coordinates already changed by the ones before
        // it, so reordering the blocks changes the result.
        float cosX = (float) Math.cos(rotationX);
        float sinX = (float) Math.sin(rotationX);

        float cosY = (float) Math.cos(rotationY);
        float sinY = (float) Math.sin(rotationY);

        float cosZ = (float) Math.cos(rotationZ);
        float sinZ = (float) Math.sin(rotationZ);

        float cosW = (float) Math.cos(rotationW);
        float sinW = (float) Math.sin(rotationW);

        float cosV = (float) Math.cos(rotationV);
        float sinV = (float) Math.sin(rotationV);

        for (float[] vertex : vertices5D) {
            // 原始顶点
            float x = vertex[0];
            float y = vertex[1];
            float z = vertex[2];
            float w = vertex[3];
            float v = vertex[4];

            // 绕 y-z 平面旋转（X 轴旋转）
            float yTemp = y * cosX - z * sinX;
            float zTemp = y * sinX + z * cosX;
            // Both new values are computed from the old y and z before either is written back;
            // writing y first would feed the rotated y into zTemp.
            y = yTemp;
            z = zTemp;

            // 绕 x-z 平面旋转（Y 轴旋转）
            float xTemp = x * cosY + z * sinY;
            zTemp = -x * sinY + z * cosY;
            x = xTemp;
            z = zTemp;

            // 绕 x-y 平面旋转（Z 轴旋转）
            xTemp = x * cosZ - y * sinZ;
            yTemp = x * sinZ + y * cosZ;
            x = xTemp;
            y = yTemp;

            // 绕 x-w 平面旋转
            float xWTemp = x * cosW - w * sinW;
            float wTemp = x * sinW + w * cosW;
            x = xWTemp;
            w = wTemp;

            // 绕 x-v 平面旋转
            float xVTemp = x * cosV - v * sinV;
            float vTemp = x * sinV + v * cosV;
            // Every block is a plane rotation and keeps the vector's length, so with size 1 each
            // vertex stays at distance √5 ≈ 2.236 from the origin, which project5DTo3D depends on.
            x = xVTemp;
            v = vTemp;

            // 更新顶点
            vertex[0] = x;
            vertex[1] = y;
            vertex[2] = z;
            vertex[3] = w;
            vertex[4] = v;
        }
    }

    // 计算 5D 超立方体的顶点
    private float[][] calculateHypercubeVertices(float size) {
        int dimensions = 5; // 5D
        int vertexCount = (int) Math.pow(2, dimensions); // 5D 超立方体有 2^5 = 32 个顶点
        float[][] vertices = new float[vertexCount][dimensions];

        // 生成超立方体的顶点
        for (int i = 0; i < vertexCount; i++) {
            // Bit j of the index picks the sign of coordinate j; for example i = 5 (binary 00101)
            // gives (size, -size, size, -size, -size).
            for (int j = 0; j < dimensions; j++) {
                // 如果第 j 位为 1，则为 size，否则为 -size
                vertices[i][j] = ((i >> j) & 1) == 0 ? -size : size;
            }
        }

        return vertices;
    }

    // 将 5D 超立方体投影到 3D
    private float[][] project5DTo3D(float[][] vertices5D) {
        float[][] vertices3D = new float[vertices5D.length][3];

        for (int i = 0; i < vertices5D.length; i++) {
            // 将 5D 顶点投影到 3D
            float w = 3.0f / (3.0f - vertices5D[i][4]); // 使用透视投影
            vertices3D[i][0] = vertices5D[i][0] * w; // x 分量
            vertices3D[i][1] = vertices5D[i][1] * w; // y 分量
            vertices3D[i][2] = vertices5D[i][2] * w; // z 分量
        }

        return vertices3D;
    }

    // 判断两个顶点是否相邻（汉明距离为 1）
    private boolean isConnected(int i, int j) {
        // The caller always passes j > i, so xor is non-zero. Because xor & (xor - 1) clears the
        // lowest set bit, the result is zero only when exactly one bit differs. Example: 3 and 7
        // give xor 4, and 4 & 3 = 0, so they are connected; 3 and 5 give xor 6, and 6 & 5 = 4, so
        // they are not.
        int xor = i ^ j;
        return (xor & (xor - 1)) == 0; // 如果 i ^ j 是 2 的幂，则汉明距离为 1
    }

    // 绘制边
    private void drawEdge(VertexConsumer consumer, Matrix4f matrix4f, Matrix3f matrix3f, float[] vertex1, float[] vertex2, int red, int green, int blue) {
        // 绘制起点
        consumer.m_252986_(matrix4f, vertex1[0], vertex1[1] + 1f, vertex1[2]) // 提升 Y 坐标 1 个单位
                .m_6122_(red, green, blue, 255) // 设置颜色
                .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F) // 设置法线向量
                .m_5752_();

        // 绘制终点
        consumer.m_252986_(matrix4f, vertex2[0], vertex2[1] + 1f, vertex2[2]) // 提升 Y 坐标 1 个单位
                .m_6122_(red, green, blue, 255) // 设置颜色
                .m_252939_(matrix3f, 0.0F, 0.0F, 1.0F) // 设置法线向量
                .m_5752_();
    }

}
