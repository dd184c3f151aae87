// Stand-in for Minecraft 1.20.1 (Forge 47): a level event (a sound or effect at a position) sent to a client;
// not the game's code.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;

public class ClientboundLevelEventPacket implements Packet<Object> {
	private final int type;
	private final BlockPos pos;
	private final int data;

	/**
	 * The global flag is dropped here; the game's packet keeps it.
	 */
	public ClientboundLevelEventPacket(int type, BlockPos pos, int data, boolean global) {
		this.type = type;
		this.pos = pos;
		this.data = data;
	}

	@Override
	public String toString() {
		return "level event " + type + " at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_() + " " + data;
	}
}
