// Stand-in for Minecraft 1.20.1 (Forge 47): three typed coordinates, each absolute or relative (~) to the source;
// not the game's code.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public record Coordinates(double[] values, boolean[] relative) {
	/** Reads three coordinates; absolute block coordinates must be whole numbers, and are centred when asked. */
	static Coordinates parse(StringReader reader, boolean integers, boolean centre) throws CommandSyntaxException {
		double[] values = new double[3];
		boolean[] relative = new boolean[3];
		int start = reader.getCursor();
		for (int i = 0; i < 3; i++) {
			if (i > 0) {
				if (!reader.canRead() || reader.peek() != ' ') {
					reader.setCursor(start);
					throw CommandSyntaxException.create(reader, "Incomplete (expected 3 coordinates)");
				}
				reader.skip();
			}
			if (!reader.canRead()) {
				reader.setCursor(start);
				throw CommandSyntaxException.create(reader, "Incomplete (expected 3 coordinates)");
			}
			// Local caret (^) coordinates are not read in this stub, so they fail as a bad number,
			// unlike the game, which accepts three of them relative to the source's facing.
			if (reader.peek() == '~') {
				relative[i] = true;
				reader.skip();
				values[i] = reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0;
			} else if (integers) {
				values[i] = reader.readInt();
			} else {
				int at = reader.getCursor();
				values[i] = reader.readDouble();
				if (centre && i != 1 && !reader.getString().substring(at, reader.getCursor()).contains("."))
					values[i] += 0.5;
			}
		}
		return new Coordinates(values, relative);
	}

	public Vec3 m_6955_(CommandSourceStack source) { // getPosition
		Vec3 at = source.m_81371_();
		return new Vec3((relative[0] ? at.f_82479_ : 0) + values[0], (relative[1] ? at.f_82480_ : 0) + values[1], (relative[2] ? at.f_82481_ : 0) + values[2]);
	}
}
