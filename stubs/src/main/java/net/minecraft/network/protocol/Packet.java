// Stand-in for Minecraft 1.20.1 (Forge 47): a packet sent to a player's client, not the game's code.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
