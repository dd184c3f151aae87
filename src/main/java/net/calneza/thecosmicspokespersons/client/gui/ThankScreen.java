/*
 * Client screen for ThankMenu that draws one image and two translated labels and closes on Escape.
 * The constructor copies the world, position and player from the menu. Unlike the paper screens,
 * it puts no backdrop over its own texture.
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
import net.calneza.thecosmicspokespersons.world.inventory.ThankMenu;

import org.lwjgl.glfw.GLFW;

public class ThankScreen extends AbstractContainerScreen<ThankMenu> {
	/**
	 * Aliases the menu's static map, so both classes see one shared object.
	 */
	private final static HashMap<String, Object> guistate = ThankMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ThankScreen(ThankMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		// Unlike the paper screens, f_97727_ is 1 here while f_97726_ stays 0, so the thank.png
		// draw in m_7286_ receives 0, 1, 0, 1 as its last four arguments.
		this.f_97727_ = 1;
	}

	private static final ResourceLocation texture = new ResourceLocation("the_cosmic_spokespersons:textures/screens/thank.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ precedes the superclass pass and m_280072_ follows it, which sets their
		// layering around the screen's own output.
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

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Escape calls m_6915_ on f_96541_.f_91074_ rather than reaching super.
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
		// -1 is 0xFFFFFFFF and -12829636 is 0xFF3C3C3C as 32-bit ints. The first line sits at
		// (-35, -26) and the second well below it at (-43, 85).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thank.label_qie_du_mei_you_yi_yi_bu_shi_ma_wan_jia"), -35, -26, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thank.label_gan_xie_alex_sample_wei_wo_zuo_chu_bang_zhu"), -43, 85, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
