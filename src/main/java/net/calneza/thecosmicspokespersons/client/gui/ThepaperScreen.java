/*
 * Client screen for ThepaperMenu that stacks five images and five translated lines and closes on
 * Escape. The constructor copies the world, position and player from the menu and zeroes f_97726_
 * and f_97727_. m_7286_ anchors every image at f_97735_ and f_97736_, and m_280003_ writes each
 * line at a fixed negative offset in one shared value.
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
import net.calneza.thecosmicspokespersons.world.inventory.ThepaperMenu;

import org.lwjgl.glfw.GLFW;

public class ThepaperScreen extends AbstractContainerScreen<ThepaperMenu> {
	/**
	 * Holds the menu's static map itself, so changes through either class are seen by both.
	 */
	private final static HashMap<String, Object> guistate = ThepaperMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ThepaperScreen(ThepaperMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 0;
		this.f_97727_ = 0;
	}

	private static final ResourceLocation texture = new ResourceLocation("the_cosmic_spokespersons:textures/screens/thepaper.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// m_280273_ runs before the superclass pass and m_280072_ after it, so whatever they draw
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
		// paper.png at (-154, -107) covers texture and forms the backdrop for the three smaller
		// images after it.
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/paper.png"), this.f_97735_ - 154, this.f_97736_ - 107, 0, 0, 324, 166, 324, 166);
		// Draw order sets overlap. aaa.png (46) at (-56, -1), then nullnullnull.png (32) at (-57,
		// -32), then error.png (64) at (-6, -19) each paint over whatever came earlier where they
		// meet.
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/aaa.png"), this.f_97735_ - 56, this.f_97736_ - 1, 0, 0, 46, 46, 46, 46);
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/nullnullnull.png"), this.f_97735_ - 57, this.f_97736_ - 32, 0, 0, 32, 32, 32, 32);
		guiGraphics.m_280163_(new ResourceLocation("the_cosmic_spokespersons:textures/screens/error.png"), this.f_97735_ - 6, this.f_97736_ - 19, 0, 0, 64, 64, 64, 64);

		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int scanCode, int modifiers) {
		if (key == GLFW.GLFW_KEY_ESCAPE) {
			// Escape calls m_6915_ on f_96541_.f_91074_ instead of reaching super; other keys go
			// to super.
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
		// Call order differs from screen order. The last call's line at y -76 falls between the
		// first (-88) and second (-65), so top to bottom the lines run -88, -76, -65, -52, -41.
		// -12829636 is 0xFF3C3C3C as a 32-bit int.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thepaper.label_ta_men_qu_de_liao_sheng_li_dan_shi_shi_li_zhi_you_bu_dao_bai_mo_fen_zhi"), -145, -88, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thepaper.label_xian_zai_shi_chu_shou_de_hao_shi_ji"), -143, -65, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thepaper.label_zhi_zuo_cuo_wu_sao_miao_yi_qu_wai_dao"), -142, -52, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thepaper.label_wo_men_zhi_neng_shuo_zhe_yao_duo_liao"), -145, -41, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.the_cosmic_spokespersons.thepaper.label_dan_shi_shi_li_zhi_you_bu_dao_bai_mo_fen_zhi"), -146, -76, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
