// Stand-in for Minecraft 1.20.1 (Forge 47): the players on the server; loads and saves each one's data file,
// logs them in and respawns them; keeps each one's advancement progress (for this run); not the game's code.
package net.minecraft.server.players;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PlayerList {
	private final MinecraftServer server;
	private final File playerData;
	private final List<ServerPlayer> players = new ArrayList<>();
	private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();

	public PlayerList(MinecraftServer server, File playerData) {
		this.server = server;
		this.playerData = playerData;
	}

	public List<ServerPlayer> m_11314_() { // getPlayers
		return players;
	}

	public ServerPlayer m_11259_(UUID uuid) { // getPlayer
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(uuid))
				return p;
		return null;
	}

	/** The player's advancement progress, kept by UUID so that it outlives a respawn. */
	public PlayerAdvancements m_11296_(ServerPlayer player) { // getPlayerAdvancements
		// Never saved to disk or dropped on logout here, unlike the game's.
		return advancements.computeIfAbsent(player.m_20148_(), uuid -> new PlayerAdvancements());
	}

	public ServerPlayer m_11255_(String name) { // getPlayerByName
		for (ServerPlayer p : players)
			if (p.m_7755_().getString().equalsIgnoreCase(name))
				return p;
		return null;
	}

	public void m_240416_(Component message, boolean overlay) { // broadcastSystemMessage
		for (ServerPlayer p : players)
			p.m_5661_(message, overlay);
	}

	/** Creates the player from its saved data (or at the given spawn) and adds it to its level and this list. */
	public ServerPlayer load(String name, UUID uuid, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(server, server.m_129783_(), name, uuid);
		player.m_7678_(x, y, z, 0, 0);
		File file = new File(playerData, uuid + ".dat");
		if (file.exists()) {
			try {
				player.m_20258_(NbtIo.m_128937_(file));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		players.add(player);
		player.m_284548_().m_7967_(player);
		return player;
	}

	/** Posted once the player's client has joined. */
	public void login(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void logout(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		save(player);
		players.remove(player);
		player.m_146870_();
	}

	private void save(ServerPlayer player) {
		try {
			playerData.mkdirs();
			NbtIo.m_128944_(player.m_20240_(new CompoundTag()), new File(playerData, player.m_20148_() + ".dat"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void m_11302_() { // saveAll
		players.forEach(this::save);
	}

	/** A new player object at the respawn point replaces the old one; mods copy their data in the clone event. */
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) { // respawn
		ServerLevel level = server.m_129880_(old.m_8963_());
		ServerPlayer player = new ServerPlayer(server, level == null ? server.m_129783_() : level, old.m_7755_().getString(), old.m_20148_());
		player.m_9015_(old, keepEverything);
		player.received.addAll(old.received);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		old.m_146870_();
		players.set(players.indexOf(old), player);
		// Always x 0, z 0 at the spawn height; no bed or anchor is looked up.
		player.m_7678_(0, server.spawnY, 0, 0, 0);
		player.m_284548_().m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
		return player;
	}
}
