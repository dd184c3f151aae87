// Stand-in for Minecraft 1.20.1 (Forge 47): a position argument with fractions, not the game's code.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public class Vec3Argument implements ArgumentType<Coordinates> {
	private final boolean centre;

	private Vec3Argument(boolean centre) {
		this.centre = centre;
	}

	public static Vec3Argument m_120841_() { // vec3
		return new Vec3Argument(true);
	}

	public static Vec3Argument m_120847_(boolean centre) { // vec3
		return new Vec3Argument(centre);
	}

	public static Vec3 m_120844_(CommandContext<CommandSourceStack> context, String name) { // getVec3
		return context.getArgument(name, Coordinates.class).m_6955_(context.getSource());
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		// Caret coordinates fail in this stub, though the game's argument accepts them.
		return Coordinates.parse(reader, false, centre);
	}
}
