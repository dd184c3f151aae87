// Stand-in for Minecraft 1.20.1 (Forge 47): the kind of a synched entity value, not the game's code.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
