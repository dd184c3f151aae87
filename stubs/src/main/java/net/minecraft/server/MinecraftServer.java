// Stand-in for Minecraft 1.20.1 (Forge 47): the integrated server: its levels, players and commands, ticked on
// the calling thread, saved into a world folder; not the game's code.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList;
	private final Commands commands = new Commands();
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	/** The ids of the recipes loaded from the data (the recipe manager's keys). */
	public final Set<ResourceLocation> recipes = new HashSet<>();
	private int tickCount;
	/** The height players spawn at, on the overworld's flat ground. */
	public final double spawnY = 64;

	/** One level per dimension (the overworld first), saved under worldFolder. */
	public MinecraftServer(File worldFolder, Iterable<ResourceKey<Level>> dimensions) {
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, new File(worldFolder, "data"), (int) spawnY));
		for (ResourceKey<Level> key : dimensions) {
			File folder = new File(worldFolder, "dimensions/" + key.m_135782_().m_135827_() + "/" + key.m_135782_().m_135815_() + "/data");
			levels.putIfAbsent(key, new ServerLevel(this, key, folder, null));
		}
		playerList = new PlayerList(this, new File(worldFolder, "playerdata"));
	}

	public Commands m_129892_() { // getCommands
		return commands;
	}

	public ServerAdvancementManager m_129889_() { // getAdvancements
		return advancements;
	}

	public PlayerList m_6846_() { // getPlayerList
		return playerList;
	}

	public ServerLevel m_129783_() { // overworld
		return levels.get(Level.f_46428_);
	}

	public ServerLevel m_129880_(ResourceKey<Level> key) { // getLevel
		return levels.get(key);
	}

	public Iterable<ServerLevel> m_129785_() { // getAllLevels
		return levels.values();
	}

	public int m_129921_() { // getTickCount
		return tickCount;
	}

	/** One server tick: the start event, every level, the end event. */
	public void m_5705_() { // tickServer
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		tickCount++;
		for (ServerLevel level : levels.values())
			level.m_8793_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}

	/** Writes the players and each level's saved data. */
	public boolean m_195514_(boolean suppressLog, boolean flush, boolean forced) { // saveEverything
		// Only players and saved data are written here; the game also saves chunks and level data.
		playerList.m_11302_();
		for (ServerLevel level : levels.values())
			level.m_8895_().m_78151_();
		return true;
	}
}
