// Stand-in for Minecraft 1.20.1 (Forge 47): a level of the server; sounds and particles reach the players in range
// (recorded with what they received; the client's own player's particles reach its client); not the game's code.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Sounds, particles and entity tracking reach players as strings in their received lists, not as
 * packets. The client's own player also has its particles drawn directly.
 */
public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final DimensionDataStorage dataStorage;
	private final PoiManager poiManager = new PoiManager();
	private final Map<Entity, Set<ServerPlayer>> seenBy = new HashMap<>();

	/** groundHeight: the top of the flat stone ground (null for a void level). */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, File dataFolder, Integer groundHeight) {
		super(dimension, false, groundHeight);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dataFolder);
	}

	@Override
	public MinecraftServer m_7654_() { // getServer
		return server;
	}

	@Override
	public ServerLevel m_6018_() { // getLevel
		return this;
	}

	public PoiManager m_8904_() { // getPoiManager
		return poiManager;
	}

	public DimensionDataStorage m_8895_() { // getDataStorage
		return dataStorage;
	}

	@Override
	public List<ServerPlayer> m_6907_() { // players
		List<ServerPlayer> players = new ArrayList<>();
		for (ServerPlayer p : server.m_6846_().m_11314_())
			if (p.m_9236_() == this)
				players.add(p);
		return players;
	}

	public void m_8615_(long time) { // setDayTime
		dayTime = time;
	}

	@Override
	public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
		double range = volume > 1 ? 16.0 * volume : 16.0;
		Vec3 at = Vec3.m_82512_(pos);
		for (ServerPlayer p : m_6907_())
			if (p != except && p.m_20238_(at) < range * range)
				p.received.add("[sound] " + sound.m_11660_() + " (" + source.m_12676_() + ")");
	}

	public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
		int reached = 0;
		for (ServerPlayer p : m_6907_())
			if (m_8624_(p, type, false, x, y, z, count, dx, dy, dz, speed))
				reached++;
		return reached;
	}

	/** Sends particles to one player: within 32 blocks, or 512 when forced. */
	public <T extends ParticleOptions> boolean m_8624_(ServerPlayer player, T type, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { // sendParticles
		if (player.m_9236_() != this || player.m_20275_(x, y, z) >= (force ? 512 * 512 : 32 * 32))
			return false;
		player.received.add("[particle] " + ForgeRegistries.PARTICLE_TYPES.getKey(type.m_6012_()) + " x" + count);
		Minecraft client = Minecraft.m_91087_();
		if (client != null && client.serverPlayer() == player)
			client.levelParticles(type, x, y, z, count, dx, dy, dz, speed);
		return true;
	}

	/**
	 * Only entities are ticked and tracking updated here. The game's tick also runs weather, time,
	 * block ticks and chunks, and takes a BooleanSupplier.
	 */
	public void m_8793_() { // tick
		tickEntities();
		updateTracking();
	}

	/** Each entity is seen by the players of this level within its type's tracking range (at most 10 chunks). */
	private void updateTracking() {
		for (Entity entity : entities())
			if (!(entity instanceof ServerPlayer))
				for (ServerPlayer player : m_6907_()) {
					// The distance here is full 3D and capped at a fixed 10 chunks, and other
					// players are never tracked. The game measures horizontally, caps by view
					// distance and tracks players too.
					double range = Math.min(entity.m_6095_().m_20681_(), 10) * 16.0;
					boolean sees = player.m_20280_(entity) <= range * range;
					Set<ServerPlayer> seen = seenBy.computeIfAbsent(entity, e -> new HashSet<>());
					if (sees && seen.add(player))
						entity.m_6457_(player);
					else if (!sees && seen.remove(player))
						entity.m_6452_(player);
				}
		seenBy.entrySet().removeIf(e -> {
			boolean gone = e.getKey().m_213877_() || e.getKey().m_9236_() != this;
			for (ServerPlayer player : new ArrayList<>(e.getValue()))
				if (gone || player.m_213877_() || player.m_9236_() != this) {
					e.getValue().remove(player);
					e.getKey().m_6452_(player);
				}
			return gone;
		});
	}
}
