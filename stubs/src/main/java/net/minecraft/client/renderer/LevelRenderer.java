// Stand-in for Minecraft 1.20.1 (Forge 47): draws the level of the client each frame (its entities and block
// entities in view through their renderers, then its particles in view) and gives the light at a block; there is no
// light engine. Not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {
	/** How far away (blocks) block entities are drawn. */
	private static final double BLOCK_ENTITY_VIEW_DISTANCE = 64.0;
	private final Minecraft minecraft;
	private final List<Object> drawn = new ArrayList<>();

	public LevelRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** The level as seen from the camera (a 70° view, looking the camera's way). */
	public void renderLevel(Camera camera, float partialTick) {
		Vec3 cam = camera.m_90583_();
		Matrix4f view = new Matrix4f().rotationY((float) Math.PI).rotate(new Quaternionf(camera.m_253121_()).conjugate());
		// The aspect is fixed at 16:9 and the far plane at 1024 here, unlike the game, which takes
		// them from the window and the render distance.
		Frustum frustum = new Frustum(view, new Matrix4f().setPerspective((float) Math.toRadians(70.0), 16.0F / 9.0F, 0.05F, 1024.0F));
		frustum.prepare(cam.f_82479_, cam.f_82480_, cam.f_82481_);
		PoseStack poseStack = new PoseStack();
		drawn.clear();
		for (Entity entity : minecraft.f_91073_.entities()) {
			// in first person the player's own body is not drawn
			if (entity == minecraft.f_91074_ || !minecraft.entityRenderDispatcher.shouldRender(entity, frustum, cam.f_82479_, cam.f_82480_, cam.f_82481_))
				continue;
			minecraft.entityRenderDispatcher.render(entity, Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_()) - cam.f_82479_,
					Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_()) - cam.f_82480_, Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_()) - cam.f_82481_,
					Mth.m_14179_(partialTick, entity.f_19859_, entity.m_146908_()), partialTick, poseStack, minecraft.bufferSource, m_109541_(entity.m_9236_(), entity.m_20183_()));
			drawn.add(entity);
		}
		minecraft.f_91073_.blockEntities().forEach((pos, blockEntity) -> {
			AABB block = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
			if (minecraft.blockEntityRenderDispatcher.m_112265_(blockEntity) == null || block.m_82399_().m_82557_(cam) >= BLOCK_ENTITY_VIEW_DISTANCE * BLOCK_ENTITY_VIEW_DISTANCE
					|| !frustum.isVisible(block))
				return;
			minecraft.blockEntityRenderDispatcher.render(blockEntity, pos.m_123341_() - cam.f_82479_, pos.m_123342_() - cam.f_82480_, pos.m_123343_() - cam.f_82481_, partialTick, poseStack,
					minecraft.bufferSource, m_109541_(blockEntity.m_58904_(), pos));
			drawn.add(blockEntity);
		});
		minecraft.bufferSource.endBatch();
		minecraft.particleEngine.render(camera, partialTick, frustum);
	}

	/** The entities and block entities drawn in the last frame. */
	public List<Object> drawn() {
		return List.copyOf(drawn);
	}

	/** Packed light (sky << 20 | block << 4): the sky lights every open block fully, no block gives light. */
	public static int m_109541_(LevelAccessor level, BlockPos pos) { // getLightColor
		return level.m_8055_(pos).m_60795_() ? 15 << 20 : 0;
	}
}
