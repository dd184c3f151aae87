// Stand-in for Minecraft 1.20.1 (Forge 47): Forge's opening of a menu with extra data, not Forge's code.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.registries.ForgeRegistries;

public class NetworkHooks {
	/**
	 * The open menu closes, the provider makes the new one on the server, and the client is told to show its screen:
	 * recorded as "[screen] <menu type> <title>". The client of that player, having followed a change of dimension
	 * sent before, makes its own copy of the menu from pos (sent as the extra data) and shows the screen bound to the
	 * menu's type.
	 */
	public static void openScreen(ServerPlayer player, MenuProvider provider, BlockPos pos) {
		player.m_9230_();
		player.m_9217_();
		AbstractContainerMenu menu = provider.m_7208_(player.f_8940_, player.m_150109_(), player);
		if (menu == null)
			return;
		player.received.add("[screen] " + ForgeRegistries.MENU_TYPES.getKey(menu.m_6772_()) + " " + provider.m_5446_().getString());
		player.f_36096_ = menu;
		Minecraft client = Minecraft.m_91087_();
		if (client != null && client.serverPlayer() == player) {
			client.followDimension();
			MenuScreens.open(menu.m_6772_(), client, player.f_8940_, provider.m_5446_(), new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
		}
	}
}
