// Stand-in for Minecraft 1.20.1 (Forge 47): a game event (such as the end credits) sent to a client; not the game's code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet<Object> {
	public static final Type f_132157_ = new Type("win_game"); // WIN_GAME
	private final Type event;
	private final float param;

	public ClientboundGameEventPacket(Type event, float param) {
		this.event = event;
		this.param = param;
	}

	@Override
	public String toString() {
		return "game event " + event.name + " " + param;
	}

	public static class Type {
		private final String name;

		public Type(String name) {
			this.name = name;
		}
	}
}
