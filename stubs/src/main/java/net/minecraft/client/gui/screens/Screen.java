// Stand-in for Minecraft 1.20.1 (Forge 47): a screen of the client: shown by the client (which gives it its size and
// font), drawn each frame, ticked, given the keys pressed; not the game's code.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

public class Screen {
	protected Minecraft f_96541_; // minecraft
	protected Font f_96547_; // font
	public int f_96543_; // width
	public int f_96544_; // height

	/** The client shows the screen at the GUI's size; then it lays itself out. */
	public void m_6575_(Minecraft minecraft, int width, int height) { // init
		this.f_96541_ = minecraft;
		this.f_96547_ = minecraft.f_91062_;
		this.f_96543_ = width;
		this.f_96544_ = height;
		m_7856_();
	}

	protected void m_7856_() { // init
	}

	/** The screen's own widgets: none here. */
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
	}

	/** The level behind, darkened. */
	public void m_280273_(GuiGraphics guiGraphics) { // renderBackground
		// The game draws a gradient to 0xD0101010 here, or dirt without a level.
		guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
	}

	/** Whether the screen used the key; a plain screen has no key of its own. */
	public boolean m_7933_(int key, int scanCode, int modifiers) { // keyPressed
		return false;
	}

	/** Each client tick while shown. */
	public void m_86600_() { // tick
	}

	/** The client no longer shows the screen. */
	public void m_7861_() { // removed
	}
}
