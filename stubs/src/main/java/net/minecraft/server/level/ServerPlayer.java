// Stand-in for Minecraft 1.20.1 (Forge 47): a player on the server. What reaches the player (chat, action bar,
// titles, sounds, particles, packets, screens) is recorded in order in `received`; not the game's code.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec2;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class ServerPlayer extends Player {
	/** What reached this player, in order (the stand-in's record of the client's side). */
	public final List<String> received = new ArrayList<>();
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this); // connection
	public final MinecraftServer f_8924_; // server
	private GameType gameMode = GameType.SURVIVAL;
	private final Set<ResourceLocation> knownRecipes = new HashSet<>();
	public int f_8940_; // containerCounter

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name, UUID uuid) {
		super(level, name, uuid);
		this.f_8924_ = server;
	}

	/** A source for the commands this player types, at the host's permission level. */
	public CommandSourceStack m_20203_() { // createCommandSourceStack
		// Permission level is always 4 here; the game takes it from the server's operator list.
		return new CommandSourceStack(this, m_20182_(), new Vec2(m_146909_(), m_146908_()), m_284548_(), 4, m_7755_().getString(), m_5446_(), f_8924_, this);
	}

	public ServerLevel m_284548_() { // serverLevel
		return (ServerLevel) m_9236_();
	}

	public boolean m_143403_(GameType mode) { // setGameMode
		if (mode == gameMode)
			return false;
		gameMode = mode;
		m_150110_().f_35936_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
		m_150110_().f_35937_ = mode == GameType.CREATIVE;
		m_150110_().f_35934_ = mode == GameType.CREATIVE || mode == GameType.SPECTATOR;
		return true;
	}

	@Override
	public boolean m_5833_() { // isSpectator
		return gameMode == GameType.SPECTATOR;
	}

	@Override
	public boolean m_7500_() { // isCreative
		return gameMode == GameType.CREATIVE;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
		received.add((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}

	@Override
	public void m_213846_(Component message) { // sendSystemMessage
		received.add("[chat] " + message.getString());
	}

	public PlayerAdvancements m_8960_() { // getAdvancements
		return f_8924_.m_6846_().m_11296_(this);
	}

	/** Unlocks those of the recipes that the server has; each newly known one is shown to the player. */
	public int m_7902_(ResourceLocation[] ids) { // awardRecipesByKey
		int unlocked = 0;
		for (ResourceLocation id : ids) {
			if (f_8924_.recipes.contains(id) && knownRecipes.add(id)) {
				received.add("[recipe] " + id);
				unlocked++;
			}
		}
		return unlocked;
	}

	public void m_9217_() { // nextContainerCounter
		f_8940_ = f_8940_ % 100 + 1;
	}

	/** The open menu is closed on the server (its client asked, or another opens); the player's inventory is left. */
	public void m_9230_() { // doCloseContainer
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		f_36096_ = null;
	}

	/** The death is told to every player. */
	@Override
	public void m_6667_(DamageSource source) { // die
		boolean wasDead = f_20890_;
		super.m_6667_(source);
		// Always broadcast here; the game first checks the showDeathMessages rule.
		if (f_20890_ && !wasDead)
			f_8924_.m_6846_().m_240416_(Component.m_237110_("death.attack." + source.m_19385_(), m_5446_()), false);
	}

	public BlockPos m_8961_() { // getRespawnPosition
		// Always null here, as no respawn point is kept.
		return null;
	}

	public ResourceKey<Level> m_8963_() { // getRespawnDimension
		return Level.f_46428_;
	}

	/** Moves the player, into another level if asked (posting the dimension change). */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) { // teleportTo
		ServerLevel from = m_284548_();
		if (level != from) {
			level.m_7967_(this);
			m_7678_(x, y, z, yRot, xRot);
			MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from.m_46472_(), level.m_46472_()));
		} else {
			m_7678_(x, y, z, yRot, xRot);
		}
	}

	/** The new player object after a respawn takes the old one's inventory when asked. */
	public void m_9015_(ServerPlayer old, boolean keepEverything) { // restoreFrom
		// The game also keeps the inventory under the keepInventory rule, and copies health, food
		// and experience.
		if (keepEverything)
			m_150109_().m_36035_(old.m_150109_().m_36026_(new net.minecraft.nbt.ListTag()));
		gameMode = old.gameMode;
		knownRecipes.addAll(old.knownRecipes);
	}
}
