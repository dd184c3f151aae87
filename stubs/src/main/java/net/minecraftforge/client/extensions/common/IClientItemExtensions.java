// Stand-in for Minecraft 1.20.1 (Forge 47): what an item tells the client about its drawing (the renderer of its
// builtin/entity model); not Forge's code.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};
	/** The game's own renderer of builtin/entity items. */
	BlockEntityWithoutLevelRenderer VANILLA_RENDERER = new BlockEntityWithoutLevelRenderer();

	/**
	 * Forge returns the client item renderer's own instance; this stub makes a separate one.
	 */
	default BlockEntityWithoutLevelRenderer getCustomRenderer() {
		return VANILLA_RENDERER;
	}
}
