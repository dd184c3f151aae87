/*
 * Checks the mod's paper screens and boss bars through the GUI calls the client records each
 * frame, plus the game window's state read back through GLFW. Each recorded call is a line of
 * words: a kind, then its arguments; text lines hold x, y and colour before the text's words, fill
 * lines two corners and a colour, blit lines the texture first. Papers are opened by using the
 * item and closed by Escape, and boss bars are checked for text, layout and frame width. The last
 * test drives the window between fullscreen and windowed through the lord's health.
 */
package net.calneza.thecosmicspokespersons;

import net.calneza.thecosmicspokespersons.client.gui.Paper2GScreen;
import net.calneza.thecosmicspokespersons.client.gui.Paper3Screen;
import net.calneza.thecosmicspokespersons.client.gui.ThepaperScreen;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;
import net.calneza.thecosmicspokespersons.world.inventory.Paper2GMenu;
import net.calneza.thecosmicspokespersons.world.inventory.Paper3Menu;
import net.calneza.thecosmicspokespersons.world.inventory.ThepaperMenu;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

class ScreensTest {
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
	}

	/** The last frame's GUI calls of a kind, each split into its words (the text's words included). */
	List<List<String>> drawn(String kind) {
		// Splitting on spaces spreads a text over several entries, so word 4 alone is only its
		// first word.
		return host.client.f_91063_.gui.drawn.stream().filter(line -> line.startsWith(kind + " ")).map(line -> Arrays.asList(line.split(" "))).toList();
	}

	<T extends Entity> T summon(String id, Class<T> type, String pos) {
		assertEquals(1, host.command("/summon the_cosmic_spokespersons:" + id + " " + pos), id);
		// The last entity of the given class in the overworld's entity list.
		return host.server.m_129783_().entities().stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElseThrow();
	}

	@Test
	void eachPaperOpensItsScreenWhichDrawsItsNoteAndClosesOnEscape() {
		// Each row: the item id, the screen and menu classes it should open, its label count, and
		// the textures it blits in order.
		Object[][] papers = {
				{"a_paper_from_the_void", ThepaperScreen.class, ThepaperMenu.class, 5, List.of("thepaper", "paper", "aaa", "nullnullnull", "error")},
				{"paper_2", Paper2GScreen.class, Paper2GMenu.class, 5, List.of("paper_2_g", "paper", "nullnullnull")},
				{"paper", Paper3Screen.class, Paper3Menu.class, 0, List.of("paper_3", "paper", "aaa1")}};
		for (Object[] paper : papers) {
			host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(host.modId, (String) paper[0]))));
			// Using the item opens the menu on the server, and the client shows the matching
			// screen.
			host.use(InteractionHand.MAIN_HAND);
			Screen screen = host.client.f_91080_;
			assertInstanceOf((Class<?>) paper[1], screen, "the client shows the screen bound to the menu");
			assertInstanceOf((Class<?>) paper[2], host.client.f_91074_.f_36096_, "made by the client from the menu's type");
			host.tick(1);
			List<List<String>> labels = drawn("text");
			assertEquals(paper[3], labels.size());
			for (List<String> label : labels)
				assertFalse(label.get(4).startsWith("gui."), "translated: " + label);
			assertEquals(((List<?>) paper[4]).stream().map(name -> "the_cosmic_spokespersons:textures/screens/" + name + ".png").toList(),
					drawn("blit").stream().map(blit -> blit.get(1)).toList());
			// Escape with scancode 1 and no modifiers.
			screen.m_7933_(GLFW_KEY_ESCAPE, 1, 0);
			assertNull(host.client.f_91080_);
			assertNull(host.client.f_91074_.f_36096_);
			assertNull(host.player.f_36096_, "closed on the server too");
		}
		assertEquals(Set.of(), host.client.textureManager.missing());

		// the labels are placed from the image's corner, which is the middle of the screen for these images of size 0
		host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(host.modId, "paper_2"))));
		host.use(InteractionHand.MAIN_HAND);
		host.tick(1);
		Screen screen = host.client.f_91080_;
		// The fifth label sits 38 left of and 46 below the screen's centre; on a 400 × 300 screen
		// that would be (162, 196), drawn in opaque black.
		assertEquals(List.of("text", "" + (screen.f_96543_ / 2 - 38), "" + (screen.f_96544_ / 2 + 46), "ff000000", "Qian", "Xi", "Zhe"), drawn("text").get(4));
	}

	@Test
	void eachBossDrawsItsOwnBarWithItsNameAndHealthEachFrame() {
		summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~20");
		summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~-20");
		summon("the_lord_of_the_universe", TheLordOfTheUniverseEntity.class, "~20 ~ ~");
		host.tick(2);
		// the bars in the order the player came to see them: each one's frame, and the texts above and on it
		List<List<String>> texts = drawn("text");
		// The snake's bar shows its name alone; the other two show a dashed name and their health.
		assertEquals(List.of("A Piece Of Snake", "————— Guardian Of Causality —————", "2500.0 / 2500.0", "————— The Lord Of The Universe —————", "5000.0 / 5000.0"),
				texts.stream().map(text -> String.join(" ", text.subList(4, text.size()))).toList(), "no plain bar, whose name would carry the boss's id");
		List<Integer> textYs = texts.stream().map(text -> Integer.parseInt(text.get(2))).toList();
		// The gaps run 19, 10, 11, 10.
		assertEquals(List.of(2, 21, 31, 42, 52), textYs, "the guardian's bar pushes the next 2 further down");
		// Frames are the fills in one of two colours; each width is the right x minus the left x.
		List<Integer> frameWidths = drawn("fill").stream().filter(fill -> fill.get(5).equals("ffc8c8c8") || fill.get(5).equals("ff04005a"))
				.map(fill -> Integer.parseInt(fill.get(3)) - Integer.parseInt(fill.get(1))).toList();
		assertEquals(List.of(184, 252, 502), frameWidths);
	}

	@Test
	void aBossLoadedFromItsSavedDataDrawsItsBar() {
		for (String id : List.of("guardianofcausality", "the_lord_of_the_universe")) {
			Entity saved = summon(id, Entity.class, "~ ~ ~-20");
			// The saved tag carries the entity's data and UUID, and the original is removed before
			// the copy is added.
			CompoundTag tag = saved.m_20240_(new CompoundTag());
			saved.m_146870_();
			Entity loaded = saved.m_6095_().m_20615_(host.server.m_129783_());
			loaded.m_20258_(tag);
			host.server.m_129783_().m_7967_(loaded);
			host.tick(2);
			// Each dashed bar name begins with the dash run, which lands in word 4.
			assertTrue(drawn("text").stream().anyMatch(text -> text.get(4).equals("—————")), id + "'s own bar, found by its loaded UUID");
			// Removed before the next id so its bar cannot satisfy the next check.
			loaded.m_146870_();
			host.tick(1);
		}
	}

	@Test
	void theLordsBarTakesTheWindowFullscreenAtZeroHealthAndBackToAWindowWhileAlive() {
		TheLordOfTheUniverseEntity lord = summon("the_lord_of_the_universe", TheLordOfTheUniverseEntity.class, "~20 ~ ~");
		long window = host.client.m_91268_().m_85439_();
		// Single-element arrays receive GLFW's output values.
		int[] width = new int[1], height = new int[1], x = new int[1], y = new int[1];
		lord.m_21153_(0);
		host.tick(1);
		glfwGetWindowSize(window, width, height);
		assertEquals(glfwGetPrimaryMonitor(), glfwGetWindowMonitor(window));
		// At zero health the window goes fullscreen on the primary monitor, at that monitor's
		// mode.
		assertEquals(List.of(1920, 1080), List.of(width[0], height[0]), "the monitor's mode");

		lord.m_21153_(5000);
		host.tick(1);
		glfwGetWindowSize(window, width, height);
		glfwGetWindowPos(window, x, y);
		assertEquals(0, glfwGetWindowMonitor(window));
		assertEquals(List.of(1600, 900), List.of(width[0], height[0]));
		// Windowed: (1920 − 1600) / 2 = 160, and a centred y would be (1080 − 900) / 2 = 90, with
		// 25 allowed for the bob.
		assertEquals(160, x[0], "centred on the monitor");
		assertTrue(Math.abs(y[0] - 90) <= 25, "bobbing about the middle: " + y[0]);

		glfwSetWindowSize(window, 800, 600);
		// A user resize and maximise, both undone by the next tick while the lord is alive.
		glfwMaximizeWindow(window);
		host.tick(1);
		glfwGetWindowSize(window, width, height);
		assertEquals(GLFW_FALSE, glfwGetWindowAttrib(window, GLFW_MAXIMIZED));
		assertEquals(List.of(1600, 900), List.of(width[0], height[0]), "restored at the windowed size");
	}
}
