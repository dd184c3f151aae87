package net.calneza.thecosmicspokespersons.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.entity.HyperCubeRenderTestEntity;
import net.calneza.thecosmicspokespersons.entity.model.HyperCubeRenderTestModel;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HyperCubeRenderTestRenderer extends GeoEntityRenderer<HyperCubeRenderTestEntity> {
    private float rotationW = 0;  // This will control the W-axis rotation
    private float rotationV = 0;  // This will control the extra dimension rotation
    /**
     * Timing is held per renderer instance, so every entity using it advances the same angles, and
     * each extra render in one frame adds only a tiny step.
     */
    private long lastUpdateTime = System.nanoTime();

    public HyperCubeRenderTestRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new HyperCubeRenderTestModel());
        this.f_114477_ = 0.5f;
    }

    /**
     * The edges are drawn as line-segment pairs into this shared render type.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110504_();
    @Override
    public RenderType getRenderType(HyperCubeRenderTestEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
        return RenderType.m_110473_(m_5478_(animatable));
    }

    @Override
    public void m_7392_(HyperCubeRenderTestEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
        	


            // Update rotation angles based on time
            long currentTime = System.nanoTime();
            // Time since the previous render in seconds; the first frame also counts time since
            // the renderer was built.
            float deltaTime = (currentTime - lastUpdateTime) / 1_000_000_000.0f; // Convert to seconds
            lastUpdateTime = currentTime;

            // Update rotation angles
            rotationW += deltaTime * (float) Math.PI;  // Rotation in 5D space (W and V axes)
            rotationV += deltaTime * (float) Math.PI / 2;  // V axis rotates more slowly

            // Limit the rotation to avoid unnecessary accumulation
            rotationW = (float) (rotationW % (2 * Math.PI));
            rotationV = (float) (rotationV % (2 * Math.PI));
        	
            // Define the Hypercube's vertices (5D)
            float size = 1.0f;
            // Rebuilt every frame because the rotation below changes the array in place.
            float[][] vertices5D = calculateHypercubeVertices(size);

            // Apply rotation in 5D
            float rotationX = rotationV/2;  // Rotation along X-axis
            float rotationY = rotationW;  // Rotation along Y-axis
            float rotationZ = rotationV;  // Rotation along Z-axis
            // Planes are rotated in a fixed order (yz, xz, xy, xw, xv); reordering them changes
            // the shape.
            rotateHypercube(vertices5D, rotationX, rotationY, rotationZ, rotationW, rotationV);

            // Project the 5D vertices to 3D space
            float[][] vertices3D = project5DTo3D(vertices5D);
            
            PoseStack.Pose pose = poseStack.m_85850_();
            Matrix4f matrix4f = pose.m_252922_(); 
            Matrix3f poseNormal = pose.m_252943_();
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RENDER_TYPE);
            
            // Draw edges between connected vertices (indices differing in exactly one bit)
            int red = 255;
            int green = 255;
            int blue = 255;
            for (int i = 0; i < vertices3D.length; i++) {
                for (int j = i + 1; j < vertices3D.length; j++) {
                    if (isConnected(i, j)) {
                        drawEdge(vertexConsumer, matrix4f, poseNormal, vertices3D[i], vertices3D[j], red, green, blue);
                    }
                }
            }
    }

    // Method to rotate the 5D hypercube
    private void rotateHypercube(float[][] vertices5D, float rotationX, float rotationY, float rotationZ, float rotationW, float rotationV) {
        // Cos and Sin for each axis (up to five axes in 5D space)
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

        // Apply rotation around each axis (X, Y, Z, W, V)
        for (float[] vertex : vertices5D) {
            float x = vertex[0];
            float y = vertex[1];
            float z = vertex[2];
            float w = vertex[3];
            float v = vertex[4];

            // Rotate around X-axis (yz_plane)
            float yTemp = cosX * y - sinX * z;  // y' = y * cosX - z * sinX
            float zTemp = sinX * y + cosX * z;  // z' = y * sinX + z * cosX
            y = yTemp;
            z = zTemp;

            // Rotate around Y-axis (xz_plane)
            float xTemp = cosY * x + sinY * z;  // x' = x * cosY + z * sinY
            zTemp = -sinY * x + cosY * z;  // z' = -x * sinY + z * cosY
            x = xTemp;
            z = zTemp;

            // Rotate around Z-axis (xy_plane)
            xTemp = cosZ * x - sinZ * y;  // x' = x * cosZ - y * sinZ
            yTemp = sinZ * x + cosZ * y;  // y' = x * sinZ + y * cosZ
            x = xTemp;
            y = yTemp;

            // Rotate around W-axis (xw_plane)
            float xWTemp = cosW * x - sinW * w;  // x' = x * cosW - w * sinW
            w = sinW * x + cosW * w;  // w' = x * sinW + w * cosW
            x = xWTemp;

            // Rotate around V-axis (xv_plane)
            float xVTemp = cosV * x - sinV * v;  // x' = x * cosV - v * sinV
            v = sinV * x + cosV * v;  // v' = x * sinV + v * cosV
            x = xVTemp;

            // Update the vertex with the rotated values
            vertex[0] = x;
            vertex[1] = y;
            vertex[2] = z;
            vertex[3] = w;
            vertex[4] = v;
        }
    }

    // Method to calculate the 5D hypercube's vertices
    private float[][] calculateHypercubeVertices(float size) {
        int dimensions = 5;  // 5D hypercube
        int vertexCount = (int) Math.pow(2, dimensions);  // 2^5 vertices
        float[][] vertices = new float[vertexCount][dimensions];

        // Generate the vertices for 5D hypercube
        for (int i = 0; i < vertexCount; i++) {
            for (int j = 0; j < dimensions; j++) {
                // Bit j of i picks the sign of coordinate j, so the 32 vertices are every ±size
                // combination.
                vertices[i][j] = (i >> j & 1) == 0 ? -size : size;  // Toggle each dimension
            }
        }

        return vertices;
    }

    // Method to project the 5D hypercube to 3D space
    private float[][] project5DTo3D(float[][] vertices5D) {
        float[][] vertices3D = new float[vertices5D.length][3];

        for (int i = 0; i < vertices5D.length; i++) {
            // With size 1, v stays within √5 ≈ 2.24 after rotation, so 3 - v never reaches zero; a
            // size above about 1.34 could divide by zero.
            float w = 3 / (3 - vertices5D[i][4]);  // Simple perspective divide by the V-axis
            vertices3D[i][0] = vertices5D[i][0] * w;  // x' = x * w_factor
            vertices3D[i][1] = vertices5D[i][1] * w;  // y' = y * w_factor
            vertices3D[i][2] = vertices5D[i][2] * w;  // z' = z * w_factor
        }

        return vertices3D;
    }

    // Method to check if two vertices should be connected based on their index
    private boolean isConnected(int i, int j) {
        int xor = i ^ j; // XOR checks if two indices differ by exactly one bit
        // Also true for xor = 0, but callers always pass j > i, so equal indices never occur and
        // only the 80 edges are drawn.
        return (xor & (xor - 1)) == 0; // Check if XOR result has exactly one bit set
    }

    // Method to draw an edge between two vertices
    private void drawEdge(VertexConsumer consumer, Matrix4f matrix4f, Matrix3f poseNormal, float[] vertex1, float[] vertex2, int red, int green, int blue) {
        // Two vertices per call form a single segment; the consumer must be in a line mode for
        // pairs to pair up. The line shader widens each segment across its normal, so the normal is
        // the edge's own direction.
        float dx = vertex2[0] - vertex1[0], dy = vertex2[1] - vertex1[1], dz = vertex2[2] - vertex1[2];
        float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        consumer.m_252986_(matrix4f, vertex1[0], vertex1[1], vertex1[2]).m_6122_(red, green, blue, 255).m_252939_(poseNormal, dx / length, dy / length, dz / length).m_5752_();
        consumer.m_252986_(matrix4f, vertex2[0], vertex2[1], vertex2[2]).m_6122_(red, green, blue, 255).m_252939_(poseNormal, dx / length, dy / length, dz / length).m_5752_();
    }
	
}
