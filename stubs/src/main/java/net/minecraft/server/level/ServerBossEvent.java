// Stand-in for Minecraft 1.20.1 (Forge 47): a boss bar on the server and the players who see it; a player
// added or removed is recorded with what reached them; not the game's code.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> players = new LinkedHashSet<>();

	public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		super(Mth.m_14062_(), name, color, overlay);
	}

	public void m_6543_(ServerPlayer player) { // addPlayer
		if (players.add(player))
			player.received.add("[bossbar] " + m_18861_().getString());
	}

	public void m_6539_(ServerPlayer player) { // removePlayer
		if (players.remove(player))
			player.received.add("[bossbar removed] " + m_18861_().getString());
	}

	public Collection<ServerPlayer> m_8324_() { // getPlayers
		return Collections.unmodifiableCollection(players);
	}
}
