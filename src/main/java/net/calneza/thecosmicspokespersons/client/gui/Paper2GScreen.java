/*
 * Client screen for Paper2GMenu that layers three images, writes five translated lines and closes
 * on Escape. The constructor copies the world, position and player from the menu and sets f_97726_
 * and f_97727_ to 0. m_7286_ then anchors every image at f_97735_ and f_97736_, and m_280003_
 * places its labels at fixed offsets. No input beyond Escape is handled here.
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
import net.calneza.thecosmicspokespersons.world.inventory.Paper2GMenu;

import org.lwjgl.glfw.GLFW;

public class Paper2GScreen extends AbstractContainerScreen<Paper2GMenu> {
	/**
	 * Refers to the menu's static map itself, not a copy, so both classes share one object.
	 */
	private final static HashMap<String, Object> guistate = Paper2GMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public Paper2GScreen(Paper2GMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// With both set to 0, the first draw in m_7286_ gets zeros for its last four arguments.
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("the_cosmic_spokespersons:textures/screens/paper_2_g.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before the superclass pass and m_280072_ after it, so anything they draw
		// sits beneath and above the screen's own output.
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
		// Later draws paint over earlier ones. paper.png at offset (-169, -104) covers texture,
		// and nullnullnull.png at (-108, -35) lands on top of the paper.
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/paper.png"), this.f_97735_ - 169, this.f_97736_ - 104, 0, 0, 324, 166, 324, 166);
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/nullnullnull.png"), this.f_97735_ - 108, this.f_97736_ - 35, 0, 0, 32, 32, 32, 32);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		// Returning true stops the key from also reaching the default handling.
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Escape calls m_6915_ on f_96541_.f_91074_ instead of going to super; every other key
			// falls through unchanged.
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
		// All offsets but the last are negative, so four lines sit left of and above the origin
		// and the fifth at (-38, 46) below it. -16777216 is 0xFF000000 as a 32-bit int.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.paper_2_g.label_yu_zhou_shi_jia_de"), -161, -96, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.paper_2_g.label_yu_zhou_zhi_shi_yu_zhou_zhi_zhu_de_mo_ni_cheng_xu"), -163, -81, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.paper_2_g.label_yu_zhou_wai_mian_ding_shi_geng_yan_da_de_fa_zhan_kong_jian"), -160, -67, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.paper_2_g.label_wei_shi_yao_wo_men_bu_fan_kang_ni"), -160, -51, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.paper_2_g.label_qian_xi_zhe"), -38, 46, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
