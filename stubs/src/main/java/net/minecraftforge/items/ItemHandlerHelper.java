// Stand-in for Minecraft 1.20.1 (Forge 47): gives a stack to a player, dropping at their feet what doesn't fit;
// not Forge's code.
package net.minecraftforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static void giveItemToPlayer(Player player, ItemStack stack) {
		if (stack.m_41619_() || player.m_9236_().m_5776_())
			return;
		player.m_150109_().m_36054_(stack);
		if (stack.m_41613_() > 0) {
			ItemEntity drop = new ItemEntity(player.m_9236_(), player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), stack);
			drop.m_32010_(0);
			player.m_9236_().m_7967_(drop);
		}
	}
}
