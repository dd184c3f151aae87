// Stand-in for Minecraft 1.20.1 (Forge 47): a player's abilities sent to its client; not the game's code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public class ClientboundPlayerAbilitiesPacket implements Packet<Object> {
	private final boolean flying, mayfly, invulnerable;

	/**
	 * Drops instabuild and both speeds, which the game's packet also carries.
	 */
	public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
		this.flying = abilities.f_35935_;
		this.mayfly = abilities.f_35936_;
		this.invulnerable = abilities.f_35934_;
	}

	@Override
	public String toString() {
		return "abilities flying=" + flying + " mayfly=" + mayfly + " invulnerable=" + invulnerable;
	}
}
