/*
 * Holds the mod's shared state in three scopes and mirrors it to clients. Fields live on each real
 * player through a capability, MapVariables holds flags and a point list shared by every
 * dimension, and WorldVariables holds one flag per dimension. Server code changes fields and then
 * calls syncData or syncPlayerVariables, which send a full copy in a packet; its handler replaces
 * or overwrites the client copy. Event handlers also push full copies on login, respawn and
 * dimension change, and carry player fields across a clone. Both messages are registered at common
 * setup.
 */
package net.calneza.thecosmicspokespersons.network;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;

import net.calneza.thecosmicspokespersons.TheCosmicSpokespersonsMod;

import java.util.function.Supplier;
import java.util.List;
import java.util.ArrayList;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheCosmicSpokespersonsModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Each registration gives the encoder, the decoding constructor and the handler, matching
		// the buffer method, the FriendlyByteBuf constructor and the handler method of each
		// message class.
		TheCosmicSpokespersonsMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
		TheCosmicSpokespersonsMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class lets the CapabilityToken behind PLAYER_VARIABLES_CAPABILITY
		// resolve to a real capability.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Runs only when m_5776_ is false for the player's level, the same guard used before
			// the other sends here. A player without the capability gets a throwaway default
			// object, so defaults are what get sent.
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The dead original's capabilities are invalidated once it is removed, so they are
			// revived here to be read and invalidated again at the end. Without reviveCaps the
			// lookup falls back to a default object.
			event.getOriginal().reviveCaps();
			PlayerVariables original = event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			PlayerVariables clone = event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
			// Copies every field of PlayerVariables. A field added there must also be copied here,
			// or it resets whenever the player entity is cloned.
			clone.shaketime = original.shaketime;
			clone.screentext = original.screentext;
			clone.InThank = original.InThank;
			clone.intworld = original.intworld;
			event.getOriginal().invalidateCaps();
		}

		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// On a server level MapVariables.get resolves to the one shared instance and
				// WorldVariables.get to this level's own; they are sent as type 0 and type 1.
				SavedData mapdata = MapVariables.get(event.getEntity().m_9236_());
				SavedData worlddata = WorldVariables.get(event.getEntity().m_9236_());
				if (mapdata != null)
					TheCosmicSpokespersonsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(0, mapdata));
				if (worlddata != null)
					TheCosmicSpokespersonsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
			if (!event.getEntity().m_9236_().m_5776_()) {
				// Only the per-dimension data is resent, since the map data does not change with
				// the dimension.
				SavedData worlddata = WorldVariables.get(event.getEntity().m_9236_());
				if (worlddata != null)
					TheCosmicSpokespersonsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayer) event.getEntity()), new SavedDataSyncMessage(1, worlddata));
			}
		}
	}

	/**
	 * Per-dimension saved data: each ServerLevel keeps its own copy under DATA_NAME, while every
	 * client-side lookup shares clientSide.
	 */
	public static class WorldVariables extends SavedData {
		public static final String DATA_NAME = "the_cosmic_spokespersons_worldvars";
		public boolean TheLordOfUniverseSpawn = false;

		public static WorldVariables load(CompoundTag tag) {
			WorldVariables data = new WorldVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			TheLordOfUniverseSpawn = nbt.m_128471_("TheLordOfUniverseSpawn");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("TheLordOfUniverseSpawn", TheLordOfUniverseSpawn);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			// Marking dirty lets the change be saved; the packet then goes only to players whose
			// dimension matches this level's key.
			this.m_77762_();
			if (world instanceof Level level && !level.m_5776_())
				TheCosmicSpokespersonsMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(level::m_46472_), new SavedDataSyncMessage(1, this));
		}

		/**
		 * This is what get returns for any world that is not a ServerLevel. The sync handler
		 * replaces the object, so a reference kept from an earlier get goes stale.
		 */
		static WorldVariables clientSide = new WorldVariables();

		public static WorldVariables get(LevelAccessor world) {
			if (world instanceof ServerLevel level) {
				// Passes load for stored data and the no-argument constructor for a fresh default
				// instance, keyed by DATA_NAME.
				return level.m_8895_().m_164861_(e -> WorldVariables.load(e), WorldVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Saved data shared by all dimensions: on the server, get reaches it through the server's
	 * Level.f_46428_ level, so every dimension sees the same flags and the same Particle_Gravity
	 * list.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "the_cosmic_spokespersons_mapvars";
		public boolean hardmode = false;
		public boolean GocWasKilled = false;
		public boolean BossSpeak = false;
		public List<Vec3> Particle_Gravity = new ArrayList<>();

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			hardmode = nbt.m_128471_("hardmode");
			GocWasKilled = nbt.m_128471_("GocWasKilled");
			BossSpeak = nbt.m_128471_("BossSpeak");
			// 10 is the NBT compound tag type, so only compound entries are listed; each one holds
			// doubles under x, y and z.
			ListTag points = nbt.m_128437_("Particle_Gravity", 10);
			// Points are appended, so read relies on a fresh instance; both callers here, load and
			// the packet constructor, pass a new one.
			for (int i = 0; i < points.size(); i++)
				Particle_Gravity.add(new Vec3(points.m_128728_(i).m_128459_("x"), points.m_128728_(i).m_128459_("y"), points.m_128728_(i).m_128459_("z")));
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("hardmode", hardmode);
			nbt.m_128379_("GocWasKilled", GocWasKilled);
			nbt.m_128379_("BossSpeak", BossSpeak);
			ListTag points = new ListTag();
			for (Vec3 point : Particle_Gravity) {
				CompoundTag tag = new CompoundTag();
				tag.m_128347_("x", point.f_82479_);
				tag.m_128347_("y", point.f_82480_);
				tag.m_128347_("z", point.f_82481_);
				points.add(tag);
			}
			nbt.m_128365_("Particle_Gravity", points);
			return nbt;
		}

		public void syncData(LevelAccessor world) {
			this.m_77762_();
			// Unlike WorldVariables, this goes to every player, since one instance covers all
			// dimensions.
			if (world instanceof Level && !world.m_5776_())
				TheCosmicSpokespersonsMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Carries one SavedData. Type 0 means MapVariables and any other value means WorldVariables,
	 * on both the sending and the receiving end.
	 */
	public static class SavedDataSyncMessage {
		private final int type;
		private SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			// When no tag decodes, data stays null and the handler ignores the message.
			if (nbt != null) {
				this.data = this.type == 0 ? new MapVariables() : new WorldVariables();
				if (this.data instanceof MapVariables mapVariables)
					mapVariables.read(nbt);
				else if (this.data instanceof WorldVariables worldVariables)
					worldVariables.read(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			// With null data only the type int is written.
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs on the main thread through enqueueWork, and only on the receiving client;
				// the static copy is swapped whole, not updated field by field.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
					else
						WorldVariables.clientSide = (WorldVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Fake players are skipped. The player_variables id names this capability's saved tag,
			// so changing it drops stored values.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("the_cosmic_spokespersons", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		/**
		 * A single LazyOptional wraps the one instance; getCapability hands it out only for
		 * PLAYER_VARIABLES_CAPABILITY and an empty optional for anything else.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Plain per-player fields; changing one does not reach the client until syncPlayerVariables
	 * runs.
	 */
	public static class PlayerVariables {
		public double shaketime = 0;
		public String screentext = "";
		public boolean InThank = false;
		public boolean intworld = true;

		public void syncPlayerVariables(Entity entity) {
			// Has no effect for any entity other than a ServerPlayer, including when called on the
			// client.
			if (entity instanceof ServerPlayer serverPlayer)
				TheCosmicSpokespersonsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("shaketime", shaketime);
			nbt.m_128359_("screentext", screentext);
			nbt.m_128379_("InThank", InThank);
			nbt.m_128379_("intworld", intworld);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			// Expects the CompoundTag that writeNBT produces; any other tag type fails the cast.
			CompoundTag nbt = (CompoundTag) Tag;
			shaketime = nbt.m_128459_("shaketime");
			screentext = nbt.m_128461_("screentext");
			InThank = nbt.m_128471_("InThank");
			intworld = nbt.m_128471_("intworld");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The whole PlayerVariables goes over as one CompoundTag from writeNBT, so the wire
			// format follows the save format.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Fields are copied into the existing capability object instead of replacing
					// it, because the provider owns that instance. If the capability is missing,
					// the copy lands in a throwaway default.
					PlayerVariables variables = Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
					variables.shaketime = message.data.shaketime;
					variables.screentext = message.data.screentext;
					variables.InThank = message.data.InThank;
					variables.intworld = message.data.intworld;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
