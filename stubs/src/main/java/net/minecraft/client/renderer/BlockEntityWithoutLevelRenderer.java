// Stand-in for Minecraft 1.20.1 (Forge 47): draws the items whose model is builtin/entity; the game's own such items
// (chests, shields, ...) are not part of the stand-in. Not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class BlockEntityWithoutLevelRenderer {
	public void m_108829_(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) { // renderByItem
	}
}
