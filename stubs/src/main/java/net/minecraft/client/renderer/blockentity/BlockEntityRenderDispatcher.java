// Stand-in for Minecraft 1.20.1 (Forge 47): the renderer of each kind of block entity (made from the providers that
// the client registration gave, at each resource reload), and the drawing of one; not the game's code. The game's
// own block entities have no renderer here.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import java.util.HashMap;
import java.util.Map;

public class BlockEntityRenderDispatcher {
	private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		providers.put(type, provider);
	}

	public void reload() {
		BlockEntityRendererProvider.Context context = new BlockEntityRendererProvider.Context();
		renderers.clear();
		providers.forEach((type, provider) -> renderers.put(type, provider.create(context)));
	}

	/** The renderer of the block entity's type, or null when it has none. */
	@SuppressWarnings("unchecked")
	public <T extends BlockEntity> BlockEntityRenderer<T> m_112265_(T blockEntity) { // getRenderer
		return (BlockEntityRenderer<T>) renderers.get(blockEntity.m_58903_());
	}

	/** Draws the block entity whose block's corner is at (x, y, z) from the camera. */
	public <T extends BlockEntity> void render(T blockEntity, double x, double y, double z, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
		poseStack.m_85836_();
		poseStack.m_85837_(x, y, z);
		// Unlike the game, which skips a block entity with no renderer, this calls its renderer
		// unchecked; LevelRenderer tests m_112265_ first.
		m_112265_(blockEntity).m_6922_(blockEntity, partialTick, poseStack, buffers, light, OverlayTexture.f_118083_);
		poseStack.m_85849_();
	}
}
