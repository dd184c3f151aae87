// Stand-in for Minecraft 1.20.1 (Forge 47): the game's utilities that the mod calls, not the game's code.
package net.minecraft;

public class Util {
	/** A monotonic clock in milliseconds (not the wall clock). */
	public static long m_137550_() { // getMillis
		return System.nanoTime() / 1_000_000L;
	}
}
