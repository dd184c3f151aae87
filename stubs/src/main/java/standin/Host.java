// Stand-in for Minecraft 1.20.1 (Forge 47): the host that does Forge's part, not Forge's code. It makes the
// integrated server (the overworld and the mod's dimensions) with one player and its client, loads the mod (its
// @Mod class, its annotated subscribers, the registry events, attributes, setup and client registration events,
// commands, server start, the player's login), then runs commands and ticks. The launcher and the tests use it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

public class Host {
	public static final String PLAYER_NAME = "Dev";
	public final MinecraftServer server;
	public final Minecraft client;
	public final IEventBus modBus;
	public final String modId;
	public ServerPlayer player;

	private Host(File worldFolder) throws Exception {
		// the game's own entries
		Blocks.class.getName();
		Items.f_41852_.getClass();
		ParticleTypes.f_123810_.getClass();
		DefaultAttributes.put(EntityType.f_20532_, Player.m_36340_().m_22265_());
		DefaultAttributes.put(EntityType.f_20565_, Mob.m_21552_().m_22268_(Attributes.f_22276_, 200.0).m_22265_());
		for (ForgeRegistry<?> registry : ForgeRegistry.all())
			registry.clearModEntries();
		MinecraftForge.EVENT_BUS = new EventBus();
		modBus = FMLJavaModLoadingContext.reset().getModEventBus();

		// the mod: its @Mod class and its subscribers
		List<Class<?>> classes = modClasses();
		Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class"));
		modId = modClass.getAnnotation(Mod.class).value();
		Language.m_128107_().load("minecraft");
		Language.m_128107_().load(modId);
		modClass.getDeclaredConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null && Arrays.asList(sub.value()).contains(Dist.CLIENT))
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		modBus.post(new RegisterCapabilitiesEvent());
		List<ForgeRegistry<?>> order = new ArrayList<>(List.of(ForgeRegistry.of(Registries.f_256747_), ForgeRegistry.of(Registries.f_256913_)));
		ForgeRegistry.all().forEach(r -> {
			if (!order.contains(r))
				order.add(r);
		});
		for (ForgeRegistry<?> registry : order)
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		client = new Minecraft();
		modBus.post(new RegisterParticleProvidersEvent(client.particleEngine));
		client.f_91063_.reloadShaders(modBus, ResourceProvider.CLASSPATH);
		client.registerRenderers(modBus);

		// the mod's data: damage types
		for (String name : resourceNames("data/" + modId + "/damage_type")) {
			try (var in = Host.class.getResourceAsStream("/data/" + modId + "/damage_type/" + name)) {
				var json = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
				// Only message_id and exhaustion are read here. The game's damage type data also
				// carries scaling and optional effects and death message type, which this ignores.
				RegistryAccess.STANDIN.m_175515_(Registries.f_268580_).register(new ResourceLocation(modId, name.replace(".json", "")),
						new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
			}
		}

		// the server, its commands, the player and its client
		List<ResourceKey<Level>> dimensions = new ArrayList<>();
		for (String name : resourceNames("data/" + modId + "/dimension"))
			dimensions.add(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(modId, name.replace(".json", ""))));
		server = new MinecraftServer(worldFolder, dimensions);
		// the data the server loads: the advancements, and the recipes whose items all exist
		for (String name : resourceNames("data/" + modId + "/advancements"))
			server.m_129889_().load(new ResourceLocation(modId, name.replace(".json", "")), json("data/" + modId + "/advancements/" + name));
		for (String name : resourceNames("data/" + modId + "/recipes"))
			if (itemsExist(json("data/" + modId + "/recipes/" + name)))
				server.recipes.add(new ResourceLocation(modId, name.replace(".json", "")));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		client.startServer(server);
		player = server.m_6846_().load(PLAYER_NAME, UUID.nameUUIDFromBytes(("OfflinePlayer:" + PLAYER_NAME).getBytes()), 0.5, server.spawnY, 0.5);
		client.join(player);
		server.m_6846_().login(player);
	}

	public static Host boot(File worldFolder) {
		try {
			return new Host(worldFolder);
		} catch (Exception e) {
			throw new RuntimeException("The mod failed to load", e);
		}
	}

	/** Runs a command as the player typed it (permission level 4); returns its result. */
	public int command(String line) {
		return server.m_129892_().m_230957_(player.m_20203_(), line);
	}

	/** Server ticks, each followed by a client tick and a frame. */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.m_5705_();
			player = server.m_6846_().m_11259_(player.m_20148_());
			if (player.m_213877_() && player.m_21224_())
				player = server.m_6846_().m_11236_(player, false); // the player clicks Respawn
			client.m_91398_();
			// Every frame gets a partial tick of 0.5, whereas the game passes the real fraction of
			// time elapsed between ticks.
			client.f_91063_.render(0.5F);
		}
	}

	/**
	 * The player right-clicks with the item in the hand, as the server does on the client's packet: nothing while the
	 * item cools down; the stack that the use leaves goes in the hand.
	 */
	public InteractionResult use(InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		if (player.m_36335_().m_41519_(stack.m_41720_()))
			return InteractionResult.PASS;
		InteractionResultHolder<ItemStack> result = stack.m_41682_(player.m_9236_(), player, hand);
		if (result.m_19095_() != stack)
			player.m_21008_(hand, result.m_19095_());
		return result.m_19089_();
	}

	/** The player right-clicks a face of the block at pos with the main hand's item: its useOn, then its use if that did nothing. */
	public InteractionResult useOn(BlockPos pos, Direction face) {
		ItemStack stack = player.m_21205_();
		if (!player.m_36335_().m_41519_(stack.m_41720_())) {
			// Only the item's useOn runs here. In the game, the clicked block's own use runs first
			// unless the player sneaks while holding items, and only then does the item get the
			// click.
			InteractionResult result = stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, pos, face));
			if (result.m_19077_() || result == InteractionResult.FAIL)
				return result;
		}
		return use(InteractionHand.MAIN_HAND);
	}

	/** The player hits the entity with the main hand's item, and swings. */
	public void attack(Entity target) {
		player.m_5706_(target);
		player.m_6674_(InteractionHand.MAIN_HAND);
	}

	public void save() {
		server.m_195514_(true, true, true);
	}

	public int registered(net.minecraftforge.registries.IForgeRegistry<?> registry) {
		return (int) registry.getKeys().stream().filter(k -> k.m_135827_().equals(modId)).count();
	}

	private static Path classRoot() throws URISyntaxException {
		URL mods = Host.class.getResource("/META-INF/mods.toml");
		if (mods == null)
			throw new IllegalStateException("No META-INF/mods.toml on the classpath");
		return Path.of(mods.toURI()).getParent().getParent();
	}

	private static List<Class<?>> modClasses() throws Exception {
		List<Class<?>> found = new ArrayList<>();
		Path root = classRoot();
		List<String> standIn = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/", "software/bernie/", "standin/", "org/");
		List<Path> files;
		try (Stream<Path> walk = Files.walk(root)) {
			files = walk.filter(p -> p.toString().endsWith(".class")).toList();
		}
		for (Path file : files) {
			String name = root.relativize(file).toString().replace(File.separatorChar, '/');
			if (standIn.stream().anyMatch(name::startsWith))
				continue;
			Class<?> c = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Host.class.getClassLoader());
			if (c.isAnnotationPresent(Mod.class) || c.isAnnotationPresent(Mod.EventBusSubscriber.class))
				found.add(c);
		}
		return found;
	}

	private static JsonObject json(String path) throws IOException {
		try (var in = Host.class.getResourceAsStream("/" + path)) {
			return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
		}
	}

	/** Whether every "item" that the data names is registered (the game skips a recipe that names another). */
	private static boolean itemsExist(JsonElement json) {
		if (json.isJsonArray())
			return json.getAsJsonArray().asList().stream().allMatch(Host::itemsExist);
		if (!json.isJsonObject())
			return true;
		return json.getAsJsonObject().entrySet().stream().allMatch(e -> e.getKey().equals("item")
				? ForgeRegistries.ITEMS.containsKey(new ResourceLocation(e.getValue().getAsString())) : itemsExist(e.getValue()));
	}

	/** The file names in a resource folder of the mod, sorted. */
	public static List<String> resourceNames(String folder) throws URISyntaxException {
		File dir = classRoot().resolve(folder).toFile();
		String[] names = dir.list();
		if (names == null)
			return List.of();
		Arrays.sort(names);
		return Arrays.asList(names);
	}
}
