/*
 * Sets the mod up at load time and offers two shared services. The constructor attaches every
 * deferred registry and the common config to the mod loading bus. It also registers this instance
 * on the Forge event bus so that the tick handler receives server ticks. One network channel is
 * opened with protocol string "1", and addNetworkMessage hands out message ids in the order it is
 * called. queueServerWork and tick share a static queue of delayed actions: each server tick's END
 * phase counts every entry down, then runs and removes the entries that reached zero.
 */
package net.calneza.thecosmicspokespersons;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.LogManager;

import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.common.MinecraftForge;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;

import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModSounds;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModMobEffects;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModMenus;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModBlocks;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModBlockEntities;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModTabs;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.configuration.ConfigSConfiguration;

import java.util.function.Supplier;
import java.util.function.Function;
import java.util.function.BiConsumer;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.List;
import java.util.Collection;
import java.util.ArrayList;
import java.util.AbstractMap;

@Mod("the_cosmic_spokespersons")
public class TheCosmicSpokespersonsMod {
	public static final Logger LOGGER = LogManager.getLogger(TheCosmicSpokespersonsMod.class);
	public static final String MODID = "the_cosmic_spokespersons";

	/**
	 * Runs once when the mod is constructed. Registering this instance on the Forge bus is what
	 * lets the non-static tick method receive ServerTickEvent. The registries are attached to the
	 * mod bus instead.
	 */
	public TheCosmicSpokespersonsMod() {
		MinecraftForge.EVENT_BUS.register(this);
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		TheCosmicSpokespersonsModSounds.REGISTRY.register(bus);
		TheCosmicSpokespersonsModBlocks.REGISTRY.register(bus);
		TheCosmicSpokespersonsModBlockEntities.REGISTRY.register(bus);
		TheCosmicSpokespersonsModItems.REGISTRY.register(bus);
		TheCosmicSpokespersonsModEntities.REGISTRY.register(bus);
		TheCosmicSpokespersonsModTabs.REGISTRY.register(bus);
		TheCosmicSpokespersonsModMobEffects.REGISTRY.register(bus);
		TheCosmicSpokespersonsModParticleTypes.REGISTRY.register(bus);
		TheCosmicSpokespersonsModMenus.REGISTRY.register(bus);
		// The common config lives in a file named configs.toml, and its entries come from
		// ConfigSConfiguration.SPEC.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ConfigSConfiguration.SPEC, "configs.toml");
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The first lambda supplies the local version, and the other two test the remote one. With
	 * String::equals only an exact "1" is accepted, so changing PROTOCOL_VERSION makes the two
	 * sides refuse each other unless both change.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Next free message id. It is shared by every addNetworkMessage call and never reset.
	 */
	private static int messageID = 0;

	/**
	 * Registers the packet under the current id and then advances the counter, so the first call
	 * gets 0, the second 1, and so on. The id depends only on call order, so both sides must
	 * register the same messages in the same order.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with its remaining tick count. A ConcurrentLinkedQueue lets
	 * entries be added while tick is iterating.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs action after the given number of server ticks. For tick 3 the count goes 2, 1, 0 over
	 * three END phases, and the action runs on the third. Only a starting value of 1 or more ever
	 * lands exactly on 0.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Each server tick fires both a START and an END event, so acting only on END counts down
		// one step per tick.
		if (event.phase == TickEvent.Phase.END) {
			// Due entries are collected first and run only after the pass. Every entry is
			// therefore decremented once before any action runs, and work queued by an action is
			// not counted down in the same tick.
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() == 0)
					actions.add(work);
			});
			actions.forEach(e -> e.getKey().run());
			// removeAll matches entries by equality of both action and count. Every collected
			// entry holds 0 at this point, so each one is taken out.
			workQueue.removeAll(actions);
		}
	}
}
