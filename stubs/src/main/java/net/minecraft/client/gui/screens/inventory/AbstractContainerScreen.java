// Stand-in for Minecraft 1.20.1 (Forge 47): the screen of a menu: its image centred on the screen, the background
// and then the labels drawn relative to the image (slots are not rebuilt); not the game's code.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected int f_97726_; // imageWidth
	protected int f_97727_; // imageHeight
	protected int f_97735_; // leftPos
	protected int f_97736_; // topPos
	protected final T f_97732_; // menu

	/** The title is not drawn: the labels are the screen's own. */
	public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		// The game starts the image at 176 by 166; here both stay 0 unless set.
		this.f_97732_ = menu;
	}

	@Override
	protected void m_7856_() { // init
		f_97735_ = (f_96543_ - f_97726_) / 2;
		f_97736_ = (f_96544_ - f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { // render
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		guiGraphics.m_280168_().m_85836_();
		guiGraphics.m_280168_().m_252880_(f_97735_, f_97736_, 0);
		m_280003_(guiGraphics, mouseX, mouseY);
		guiGraphics.m_280168_().m_85849_();
	}

	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY); // renderBg

	/** Relative to the image's corner. */
	protected abstract void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY); // renderLabels

	/** The tooltip of the hovered slot's item: there are no slots here, so none. */
	protected void m_280072_(GuiGraphics guiGraphics, int mouseX, int mouseY) { // renderTooltip
	}

	@Override
	public void m_86600_() { // tick
		m_181908_();
	}

	protected void m_181908_() { // containerTick
	}

	/** The client's copy of the menu closes with its screen. */
	@Override
	public void m_7861_() { // removed
		f_97732_.m_6877_(f_96541_.f_91074_);
	}
}
