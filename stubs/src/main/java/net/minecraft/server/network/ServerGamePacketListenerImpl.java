// Stand-in for Minecraft 1.20.1 (Forge 47): a player's connection; packets are not sent between machines, they
// are recorded with what reached the player; not the game's code.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer f_9743_; // player

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.f_9743_ = player;
	}

	public void m_9829_(Packet<?> packet) { // send
		f_9743_.received.add("[packet] " + packet);
	}

	public void m_9774_(double x, double y, double z, float yRot, float xRot) { // teleport
		// No position packet is recorded here, unlike the game.
		f_9743_.m_7678_(x, y, z, yRot, xRot);
	}
}
