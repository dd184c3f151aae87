// Stand-in for Minecraft 1.20.1 (Forge 47): draws the level of the client each frame (its entities in view through
// their renderers, then its particles) and gives the light at a block; there is no light engine. Not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {
	private final Minecraft minecraft;
	private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
	private final List<Entity> drawn = new ArrayList<>();

	public LevelRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** The level as seen from the camera (a 70° view, looking the camera's way). */
	public void renderLevel(Camera camera, float partialTick) {
		Vec3 cam = camera.m_90583_();
		Matrix4f view = new Matrix4f().rotationY((float) Math.PI).rotate(new Quaternionf(camera.m_253121_()).conjugate());
		Frustum frustum = new Frustum(view, new Matrix4f().setPerspective((float) Math.toRadians(70.0), 16.0F / 9.0F, 0.05F, 1024.0F));
		frustum.prepare(cam.f_82479_, cam.f_82480_, cam.f_82481_);
		EntityRenderDispatcher dispatcher = minecraft.entityRenderDispatcher;
		PoseStack poseStack = new PoseStack();
		drawn.clear();
		for (Entity entity : minecraft.f_91073_.entities()) {
			// in first person the player's own body is not drawn
			if (entity == minecraft.f_91074_ || !dispatcher.shouldRender(entity, frustum, cam.f_82479_, cam.f_82480_, cam.f_82481_))
				continue;
			dispatcher.render(entity, Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()) - cam.f_82479_, Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) - cam.f_82480_,
					Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_()) - cam.f_82481_, Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()), partialTick, poseStack,
					bufferSource, m_109541_(entity.m_9236_(), entity.m_20183_()));
			drawn.add(entity);
		}
		bufferSource.endBatch();
		minecraft.particleEngine.render(camera, partialTick);
	}

	/** The entities drawn in the last frame. */
	public List<Entity> drawnEntities() {
		return List.copyOf(drawn);
	}

	/** Packed light (sky << 20 | block << 4): the sky lights every open block fully, no block gives light. */
	public static int m_109541_(LevelAccessor level, BlockPos pos) { // getLightColor
		return level.m_8055_(pos).m_60795_() ? 15 << 20 : 0;
	}
}
