// Stand-in for Minecraft 1.20.1 (Forge 47): the game's own commands that the mod's procedures run as text
// (particle, title, stopsound, summon), each doing its part: what reaches the players is recorded; not the game's code.
package net.minecraft.server.commands;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.Collection;

public class StandInCommands {
	public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
		var count = Commands.m_82129_("count", IntegerArgumentType.integer(0)).executes(c -> particle(c, false, null));
		for (String mode : new String[]{"force", "normal"}) {
			boolean force = mode.equals("force");
			count.then(Commands.m_82127_(mode).executes(c -> particle(c, force, null))
					.then(Commands.m_82129_("viewers", EntityArgument.m_91466_()).executes(c -> particle(c, force, EntityArgument.m_91477_(c, "viewers")))));
		}
		// Speed accepts any double, unlike the game, which takes a float of at least zero.
		dispatcher.register(Commands.m_82127_("particle").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("name", (ArgumentType<ParticleOptions>) StandInCommands::particle).executes(c -> particle(c, c.getSource().m_81371_(), Vec3.f_82478_, 0, 1, false, null))
						.then(Commands.m_82129_("pos", Vec3Argument.m_120841_()).executes(c -> particle(c, Vec3Argument.m_120844_(c, "pos"), Vec3.f_82478_, 0, 1, false, null))
								.then(Commands.m_82129_("delta", Vec3Argument.m_120847_(false)).then(Commands.m_82129_("speed", DoubleArgumentType.doubleArg()).then(count))))));
		// Any registered type is summoned and there is no NBT argument; the game rejects
		// unsummonable types and accepts NBT.
		dispatcher.register(Commands.m_82127_("summon").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("entity", (ArgumentType<ResourceLocation>) r -> new ResourceLocation(r.readUnquotedString())).executes(c -> summon(c, c.getSource().m_81371_()))
						.then(Commands.m_82129_("pos", Vec3Argument.m_120841_()).executes(c -> summon(c, Vec3Argument.m_120844_(c, "pos"))))));
		dispatcher.register(Commands.m_82127_("title").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("targets", EntityArgument.m_91466_())
						.then(Commands.m_82127_("clear").executes(c -> title(c, "[title clear]")))
						.then(Commands.m_82127_("reset").executes(c -> title(c, "[title reset]")))
						.then(Commands.m_82127_("title").then(Commands.m_82129_("title", (ArgumentType<Component>) StandInCommands::component).executes(c -> title(c, "[title] " + c.getArgument("title", Component.class).getString()))))
						.then(Commands.m_82127_("subtitle").then(Commands.m_82129_("title", (ArgumentType<Component>) StandInCommands::component).executes(c -> title(c, "[subtitle] " + c.getArgument("title", Component.class).getString()))))
						.then(Commands.m_82127_("actionbar").then(Commands.m_82129_("title", (ArgumentType<Component>) StandInCommands::component).executes(c -> title(c, "[actionbar] " + c.getArgument("title", Component.class).getString()))))
						.then(Commands.m_82127_("times").then(Commands.m_82129_("fadeIn", IntegerArgumentType.integer(0)).then(Commands.m_82129_("stay", IntegerArgumentType.integer(0))
								.then(Commands.m_82129_("fadeOut", IntegerArgumentType.integer(0)).executes(c -> title(c, "[title times] " + IntegerArgumentType.getInteger(c, "fadeIn") + " "
										+ IntegerArgumentType.getInteger(c, "stay") + " " + IntegerArgumentType.getInteger(c, "fadeOut")))))))));
		// Any word passes as source, and a namespaced sound stops before its colon, unlike the
		// game, which checks the source and reads a full id.
		dispatcher.register(Commands.m_82127_("stopsound").requires(s -> s.m_6761_(2))
				.then(Commands.m_82129_("targets", EntityArgument.m_91466_()).executes(c -> stopSound(c, "*", null))
						.then(Commands.m_82129_("source", (ArgumentType<String>) StringReader::readUnquotedString).executes(c -> stopSound(c, c.getArgument("source", String.class), null))
								.then(Commands.m_82129_("sound", (ArgumentType<String>) StringReader::readUnquotedString)
										.executes(c -> stopSound(c, c.getArgument("source", String.class), c.getArgument("sound", String.class)))))));
	}

	private static int summon(CommandContext<CommandSourceStack> c, Vec3 pos) throws CommandSyntaxException {
		ResourceLocation id = c.getArgument("entity", ResourceLocation.class);
		EntityType<?> type = ForgeRegistries.ENTITY_TYPES.getValue(id);
		if (type == null)
			throw new CommandSyntaxException("Can't find element '" + id + "' of type 'minecraft:entity_type'", null, -1);
		ServerLevel level = c.getSource().m_81372_();
		Entity entity = type.m_20615_(level);
		if (entity == null)
			throw new CommandSyntaxException("Unable to summon entity", null, -1);
		entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(entity.m_20183_()), MobSpawnType.COMMAND, null, null);
		level.m_7967_(entity);
		c.getSource().m_288197_(() -> Component.m_237113_("Summoned new " + entity.m_5446_().getString()), true);
		return 1;
	}

	private static ParticleOptions particle(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		// An unquoted word stops before a colon, so only ids without a namespace parse, and only
		// types that are options themselves; the game also reads namespaced ids and options after
		// the name.
		String id = reader.readUnquotedString();
		ResourceLocation key = ResourceLocation.m_135820_(id);
		ParticleType<?> type = key == null ? null : ForgeRegistries.PARTICLE_TYPES.getValue(key);
		if (!(type instanceof ParticleOptions options)) {
			reader.setCursor(start);
			throw CommandSyntaxException.create(reader, "Unknown particle: " + id);
		}
		return options;
	}

	private static int particle(CommandContext<CommandSourceStack> c, boolean force, Collection<ServerPlayer> viewers) {
		return particle(c, Vec3Argument.m_120844_(c, "pos"), Vec3Argument.m_120844_(c, "delta"), DoubleArgumentType.getDouble(c, "speed"),
				IntegerArgumentType.getInteger(c, "count"), force, viewers);
	}

	private static int particle(CommandContext<CommandSourceStack> c, Vec3 pos, Vec3 delta, double speed, int count, boolean force, Collection<ServerPlayer> viewers) {
		ParticleOptions type = c.getArgument("name", ParticleOptions.class);
		int shown = 0;
		for (ServerPlayer p : viewers != null ? viewers : c.getSource().m_81372_().m_6907_())
			if (c.getSource().m_81372_().m_8624_(p, type, force, pos.f_82479_, pos.f_82480_, pos.f_82481_, count, delta.f_82479_, delta.f_82480_, delta.f_82481_, speed))
				shown++;
		// Sends a failure message and returns zero, unlike the game, which throws a command error.
		if (shown == 0)
			c.getSource().m_81352_(Component.m_237113_("The particle was not visible for anybody"));
		else
			c.getSource().m_288197_(() -> Component.m_237113_("Displaying particle " + ForgeRegistries.PARTICLE_TYPES.getKey(type.m_6012_())), true);
		return shown;
	}

	/** A text component in the game's JSON form: a string, {"text"/"translate": ...} or an array of those. */
	private static Component component(StringReader reader) throws CommandSyntaxException {
		// Remaining input must be one JSON string, array or object with text or translate; the
		// game stops after one value and knows more keys, such as with and extra.
		String rest = reader.getRemaining();
		try {
			Component result = fromJson(JsonParser.parseString(rest));
			reader.setCursor(reader.getString().length());
			return result;
		} catch (RuntimeException e) {
			throw CommandSyntaxException.create(reader, "Invalid chat component: " + e.getMessage());
		}
	}

	private static Component fromJson(JsonElement json) {
		if (json.isJsonPrimitive())
			return Component.m_237113_(json.getAsString());
		if (json.isJsonArray()) {
			MutableComponent all = Component.m_237113_("");
			json.getAsJsonArray().forEach(e -> all.m_7220_(fromJson(e)));
			return all;
		}
		if (json.getAsJsonObject().has("translate"))
			return Component.m_237115_(json.getAsJsonObject().get("translate").getAsString());
		return Component.m_237113_(json.getAsJsonObject().get("text").getAsString());
	}

	private static int title(CommandContext<CommandSourceStack> c, String shown) throws CommandSyntaxException {
		Collection<ServerPlayer> targets = EntityArgument.m_91477_(c, "targets");
		for (ServerPlayer p : targets)
			p.received.add(shown);
		return targets.size();
	}

	private static int stopSound(CommandContext<CommandSourceStack> c, String source, String sound) throws CommandSyntaxException {
		Collection<ServerPlayer> targets = EntityArgument.m_91477_(c, "targets");
		for (ServerPlayer p : targets)
			p.received.add("[stopsound] " + source + (sound == null ? "" : " " + sound));
		return targets.size();
	}
}
