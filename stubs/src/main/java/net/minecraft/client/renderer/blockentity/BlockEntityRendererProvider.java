// Stand-in for Minecraft 1.20.1 (Forge 47): makes the renderer of a kind of block entity; not the game's code.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	/**
	 * The context is empty here, unlike the game's, which carries models, font and renderers.
	 */
	BlockEntityRenderer<T> create(Context context);

	/** What block entity renderers are made with; the mod's take nothing from it. */
	class Context {
	}
}
