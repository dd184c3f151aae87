// Stand-in for Minecraft 1.20.1 (Forge 47): the client's own player; it follows its server player's position
// each client tick, as movement packets would; not the game's code.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import java.util.UUID;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	@Override
	public boolean m_5833_() { // isSpectator
		ServerPlayer server = Minecraft.m_91087_().serverPlayer();
		return server != null && server.m_5833_();
	}

	@Override
	public boolean m_7500_() { // isCreative
		ServerPlayer server = Minecraft.m_91087_().serverPlayer();
		return server != null && server.m_7500_();
	}

	/**
	 * Closing the screen: the server is told at once, and closes the player's menu there; then the client closes its
	 * copy, and the screen goes (taking the copy's close with it).
	 */
	public void m_6915_() { // closeContainer
		ServerPlayer server = Minecraft.m_91087_().serverPlayer();
		if (server != null)
			server.m_9230_();
		// The menu goes null here; the game sets it back to the inventory menu.
		f_36096_ = null;
		Minecraft.m_91087_().m_91152_(null);
	}

	@Override
	public void m_8119_() { // tick
		ServerPlayer server = Minecraft.m_91087_().serverPlayer();
		if (server != null)
			m_7678_(server.m_20185_(), server.m_20186_(), server.m_20189_(), server.m_146908_(), server.m_146909_());
		super.m_8119_();
	}
}
