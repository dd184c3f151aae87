// Stand-in for Minecraft 1.20.1 (Forge 47): the key of one synched entity value, not the game's code.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
	public int m_135015_() { // getId
		return id;
	}
}
