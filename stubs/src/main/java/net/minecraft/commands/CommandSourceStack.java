// Stand-in for Minecraft 1.20.1 (Forge 47): who runs a command, where, and with what permission; not the game's code.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

public class CommandSourceStack {
	private final CommandSource source;
	private final Vec3 position;
	private final Vec2 rotation;
	private final ServerLevel level;
	private final int permission;
	private final String textName;
	private final Component displayName;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean silent;

	public CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity) {
		this(source, position, rotation, level, permission, textName, displayName, server, entity, false);
	}

	private CommandSourceStack(CommandSource source, Vec3 position, Vec2 rotation, ServerLevel level, int permission, String textName, Component displayName, MinecraftServer server, Entity entity, boolean silent) {
		this.source = source;
		this.position = position;
		this.rotation = rotation;
		this.level = level;
		this.permission = permission;
		this.textName = textName;
		this.displayName = displayName;
		this.server = server;
		this.entity = entity;
		this.silent = silent;
	}

	public CommandSourceStack m_81324_() { // withSuppressedOutput
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, true);
	}

	public CommandSourceStack m_81325_(int permission) { // withPermission
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, silent);
	}

	public CommandSourceStack m_81348_(Vec3 position) { // withPosition
		return new CommandSourceStack(source, position, rotation, level, permission, textName, displayName, server, entity, silent);
	}

	public Vec3 m_81371_() { // getPosition
		return position;
	}

	public Vec2 m_81376_() { // getRotation
		return rotation;
	}

	public ServerLevel m_81372_() { // getLevel
		return level;
	}

	/** Forge: the level on either side. */
	public Level getUnsidedLevel() {
		return level;
	}

	public Entity m_81373_() { // getEntity
		return entity;
	}

	public ServerPlayer m_81375_() throws CommandSyntaxException { // getPlayerOrException
		if (entity instanceof ServerPlayer player)
			return player;
		throw new CommandSyntaxException("A player is required to run this command here", null, -1);
	}

	public boolean m_6761_(int level) { // hasPermission
		return permission >= level;
	}

	public MinecraftServer m_81377_() { // getServer
		return server;
	}

	public String m_81368_() { // getTextName
		return textName;
	}

	public Component m_81357_() { // getDisplayName
		return displayName;
	}

	/**
	 * The informAdmins flag is ignored in this stub, unlike the game, which with that flag set
	 * also relays the message to operators, subject to its command feedback rules.
	 */
	public void m_288197_(Supplier<Component> message, boolean informAdmins) { // sendSuccess
		if (!silent && source.m_6999_())
			source.m_213846_(message.get());
	}

	/**
	 * The message is passed on unstyled in this stub, whereas the game colours failure messages
	 * red before sending them.
	 */
	public void m_81352_(Component message) { // sendFailure
		if (!silent && source.m_7028_())
			source.m_213846_(message);
	}
}
