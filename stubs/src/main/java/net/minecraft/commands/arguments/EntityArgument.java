// Stand-in for Minecraft 1.20.1 (Forge 47): an entity selector argument (@p, @a, @r, @s, @e, a player name or an
// entity UUID), resolved against the command's source; not the game's code.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

public class EntityArgument implements ArgumentType<EntityArgument.Selector> {
	private final boolean single;
	private final boolean playersOnly;

	private EntityArgument(boolean single, boolean playersOnly) {
		this.single = single;
		this.playersOnly = playersOnly;
	}

	public static EntityArgument m_91449_() { // entity
		return new EntityArgument(true, false);
	}

	public static EntityArgument m_91460_() { // entities
		return new EntityArgument(false, false);
	}

	public static EntityArgument m_91470_() { // player
		return new EntityArgument(true, true);
	}

	public static EntityArgument m_91466_() { // players
		return new EntityArgument(false, true);
	}

	public static Entity m_91452_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getEntity
		List<? extends Entity> found = context.getArgument(name, Selector.class).find(context.getSource());
		if (found.isEmpty())
			throw new CommandSyntaxException("No entity was found", null, -1);
		if (found.size() > 1)
			throw new CommandSyntaxException("Only one entity is allowed, but the provided selector allows more than one", null, -1);
		return found.get(0);
	}

	public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getPlayers
		List<ServerPlayer> found = new ArrayList<>();
		for (Entity e : context.getArgument(name, Selector.class).find(context.getSource()))
			if (e instanceof ServerPlayer p)
				found.add(p);
		if (found.isEmpty())
			throw new CommandSyntaxException("No player was found", null, -1);
		return found;
	}

	@Override
	public Selector parse(StringReader reader) throws CommandSyntaxException {
		int start = reader.getCursor();
		// Selector options in brackets are not read in this stub, so text such as @e[type=...]
		// leaves its bracket part unparsed, unlike the game's parser, which accepts options after
		// the selector letter.
		String text = reader.readUnquotedString();
		if (text.startsWith("@")) {
			if (text.length() != 2 || "parse".indexOf(text.charAt(1)) < 0) {
				reader.setCursor(start);
				throw CommandSyntaxException.create(reader, "Unknown selector type '" + text + "'");
			}
			char kind = text.charAt(1);
			if (single && (kind == 'a' || kind == 'e')) {
				reader.setCursor(start);
				throw CommandSyntaxException.create(reader, playersOnly ? "Only one player is allowed, but the provided selector allows more than one" : "Only one entity is allowed, but the provided selector allows more than one");
			}
			if (playersOnly && kind == 'e') {
				reader.setCursor(start);
				throw CommandSyntaxException.create(reader, "Only players may be affected by this command, but the provided selector includes entities");
			}
			return new Selector(kind, null);
		}
		if (text.isEmpty() || text.length() > 16 && !text.contains("-")) {
			reader.setCursor(start);
			throw CommandSyntaxException.create(reader, "Invalid name or UUID");
		}
		return new Selector('n', text);
	}

	/** A parsed selector: its kind ('n' for a name or UUID) and the name. */
	public record Selector(char kind, String name) {
		/**
		 * No permission check is made in this stub, whereas the game refuses @-selectors to
		 * sources below permission level 2.
		 */
		public List<? extends Entity> find(CommandSourceStack source) {
			List<ServerPlayer> players = source.m_81377_().m_6846_().m_11314_();
			switch (kind) {
				case 's':
					return source.m_81373_() == null ? List.of() : List.of(source.m_81373_());
				case 'a':
					return new ArrayList<>(players);
				case 'p':
					return players.stream().filter(p -> p.m_9236_() == source.m_81372_()).min(Comparator.comparingDouble(p -> p.m_20238_(source.m_81371_()))).map(List::of).orElse(List.of());
				case 'r':
					return players.isEmpty() ? List.of() : List.of(players.get(source.m_81372_().m_213780_().m_188503_(players.size())));
				case 'e': {
					List<Entity> all = new ArrayList<>();
					for (ServerLevel level : source.m_81377_().m_129785_())
						all.addAll(level.entities());
					return all;
				}
				default: {
					ServerPlayer byName = source.m_81377_().m_6846_().m_11255_(name);
					if (byName != null)
						return List.of(byName);
					try {
						UUID uuid = UUID.fromString(name);
						for (ServerLevel level : source.m_81377_().m_129785_())
							for (Entity e : level.entities())
								if (e.m_20148_().equals(uuid))
									return List.of(e);
					} catch (IllegalArgumentException notUuid) {
					}
					return List.of();
				}
			}
		}
	}
}
