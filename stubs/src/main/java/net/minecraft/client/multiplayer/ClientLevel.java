// Stand-in for Minecraft 1.20.1 (Forge 47): the client's copy of the level the player is in; not the game's code.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import java.util.ArrayList;
import java.util.List;

public class ClientLevel extends Level {
	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true, null);
	}

	@Override
	public MinecraftServer m_7654_() { // getServer
		return null;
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

	@Override
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
	}

	public void m_104804_() { // tickEntities
		tickEntities();
	}
}
