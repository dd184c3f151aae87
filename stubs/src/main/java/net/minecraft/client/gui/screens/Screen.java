// Stand-in for Minecraft 1.20.1 (Forge 47): a screen of the client; here only the keyboard state that its static
// helpers read, held in fields that the host sets (a test; nobody in the launcher); not the game's code.
package net.minecraft.client.gui.screens;

public class Screen {
	/** The modifier keys held down now. */
	public static boolean shiftDown, altDown;

	public static boolean m_96638_() { // hasShiftDown
		return shiftDown;
	}

	public static boolean m_96639_() { // hasAltDown
		return altDown;
	}
}
