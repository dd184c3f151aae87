// Stand-in for Minecraft 1.20.1 (Forge 47): an NBT value, written in the game's binary form (its save format),
// not the game's code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte m_7060_(); // getId

	void m_6434_(DataOutput out) throws IOException; // write

	Tag m_6426_(); // copy

	default String m_7916_() { // getAsString
		return toString();
	}
}
