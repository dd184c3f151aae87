// Stand-in for Minecraft 1.20.1 (Forge 47): Forge's opening of a menu with extra data, not Forge's code.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
	/**
	 * The open menu closes, the provider makes the new one on the server, and the client is told to show its screen:
	 * recorded as "[screen] <menu type> <title>". The client's part (its own menu made from pos, and the screen) comes
	 * with the screens.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		player.m_9230_();
		player.m_9217_();
		AbstractContainerMenu menu = provider.m_7208_(player.f_8940_, player.m_150109_(), player);
		if (menu == null)
			return;
		player.received.add("[screen] " + ForgeRegistries.MENU_TYPES.getKey(menu.m_6772_()) + " " + provider.m_5446_().getString());
		player.f_36096_ = menu;
	}
}
