// Stand-in for Minecraft 1.20.1 (Forge 47): the spawn message a client builds a mod entity from, not Forge's
// code. Entities reach the client without it in the one-process host; it is only the constructor's argument.
package net.minecraftforge.network;

public class PlayMessages {
	public static class SpawnEntity {
	}
}
