/*
 * Client screen for Paper3Menu that draws three layered images and closes on Escape, with no text.
 * The constructor copies the world, position and player from the menu and zeroes f_97726_ and
 * f_97727_. m_7286_ positions each image relative to f_97735_ and f_97736_.
 */
package net.calneza.thecosmicspokespersons.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.calneza.thecosmicspokespersons.world.inventory.Paper3Menu;

import org.lwjgl.glfw.GLFW;

public class Paper3Screen extends AbstractContainerScreen<Paper3Menu> {
	/**
	 * Shares the menu's static map object rather than holding its own.
	 */
	private final static HashMap<String, Object> guistate = Paper3Menu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public Paper3Screen(Paper3Menu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("the_cosmic_spokespersons:textures/screens/paper_3.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// paper.png at (-150, -100) is drawn over texture. aaa1.png then goes on top at (-32, -48)
		// with 64 in its last four arguments, so horizontally it spans -32 to 32, centred on
		// f_97735_.
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/paper.png"), this.f_97735_ - 150, this.f_97736_ - 100, 0, 0, 324, 166, 324, 166);
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/aaa1.png"), this.f_97735_ - 32, this.f_97736_ - 48, 0, 0, 64, 64, 64, 64);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Handling Escape here closes the screen before the default key handling runs.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Escape calls m_6915_ on f_96541_.f_91074_ and stops there; other keys reach super.
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, scanCode, modifiers);
	}

	@Override
	public void m_181908_() {
		super.m_181908_();
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
