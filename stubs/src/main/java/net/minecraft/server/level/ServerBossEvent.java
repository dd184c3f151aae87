// Stand-in for Minecraft 1.20.1 (Forge 47): a boss bar on the server and the players who see it; a player
// added or removed is recorded with what reached them, and the client of the player gets the bar and its progress;
// not the game's code.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.BossHealthOverlay;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class ServerBossEvent extends BossEvent {
	private final Set<ServerPlayer> players = new LinkedHashSet<>();

	public ServerBossEvent(Component name, BossBarColor color, BossBarOverlay overlay) {
		super(Mth.m_14062_(), name, color, overlay);
	}

	/**
	 * Visibility is ignored here; the game sends the bar to players only while it is visible.
	 */
	public void m_6543_(ServerPlayer player) { // addPlayer
		if (players.add(player)) {
			player.received.add("[bossbar] " + m_18861_().getString());
			BossHealthOverlay client = clientOf(player);
			if (client != null)
				client.add(this);
		}
	}

	public void m_6539_(ServerPlayer player) { // removePlayer
		if (players.remove(player)) {
			player.received.add("[bossbar removed] " + m_18861_().getString());
			BossHealthOverlay client = clientOf(player);
			if (client != null)
				client.remove(m_18860_());
		}
	}

	/** A new value reaches the players' clients. */
	@Override
	public void m_142711_(float progress) { // setProgress
		if (progress == f_146638_)
			return;
		super.m_142711_(progress);
		for (ServerPlayer player : players) {
			BossHealthOverlay client = clientOf(player);
			if (client != null)
				client.updateProgress(m_18860_(), progress);
		}
	}

	/** The boss bars of the client this player plays from, if any (the same client for the player object a respawn replaced). */
	private static BossHealthOverlay clientOf(ServerPlayer player) {
		Minecraft client = Minecraft.m_91087_();
		return client != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()) ? client.bossOverlay : null;
	}

	public Collection<ServerPlayer> m_8324_() { // getPlayers
		return Collections.unmodifiableCollection(players);
	}
}
