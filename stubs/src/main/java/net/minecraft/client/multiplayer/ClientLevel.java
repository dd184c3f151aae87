// Stand-in for Minecraft 1.20.1 (Forge 47): the client's copy of the level the player is in; not the game's code.
// Entities are not copied between machines here: the client sees the entities of the server's level of its dimension
// and block entities (the same objects), with its own player in place of its server one.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.entity.TransientEntitySectionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClientLevel extends Level {
	private final TransientEntitySectionManager<Entity> f_171631_ = new TransientEntitySectionManager<>(m_142646_()); // entityStorage

	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true, null);
	}

	@Override
	public MinecraftServer m_7654_() { // getServer
		return null;
	}

	private ServerLevel serverLevel() {
		Minecraft client = Minecraft.m_91087_();
		return client == null || client.m_91092_() == null ? null : client.m_91092_().m_129880_(m_46472_());
	}

	/** Its own entities (its player), then those of the server's level of this dimension but the client's server player. */
	@Override
	public List<Entity> entities() {
		List<Entity> seen = super.entities();
		ServerLevel level = serverLevel();
		Player player = Minecraft.m_91087_() == null ? null : Minecraft.m_91087_().f_91074_;
		if (level != null)
			for (Entity entity : level.entities())
				if (player == null || !entity.m_20148_().equals(player.m_20148_()))
					seen.add(entity);
		return seen;
	}

	@Override
	public Map<BlockPos, BlockEntity> blockEntities() {
		Map<BlockPos, BlockEntity> seen = super.blockEntities();
		ServerLevel level = serverLevel();
		if (level != null)
			seen.putAll(level.blockEntities());
		return seen;
	}

	@Override
	public List<Player> m_6907_() { // players
		List<Player> players = new ArrayList<>();
		entities().forEach(e -> {
			if (e instanceof Player p)
				players.add(p);
		});
		return players;
	}

	/**
	 * Silent in this stub; the game plays the sound on the client when the given player is its
	 * own.
	 */
	@Override
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
	}

	public void m_104804_() { // tickEntities
		tickEntities();
	}
}
