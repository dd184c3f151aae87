/*
 * Checks the mod's mob effects, the thank menu's open and close steps, placing the teleporter
 * block with its block entity, and the contents of the creative tab. Each test boots its own Host
 * on a new temporary world, drives it with host.tick and commands, and asserts on the player's
 * state, the shared player variables read through vars, and the lines recorded in
 * host.player.received.
 */
package net.calneza.thecosmicspokespersons;

import io.netty.buffer.Unpooled;
import net.calneza.thecosmicspokespersons.block.entity.JumpOutOfTheUniverseTeleporterTileEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModBlocks;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModMobEffects;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModTabs;
import net.calneza.thecosmicspokespersons.world.inventory.ThankMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.List;

import static net.calneza.thecosmicspokespersons.StartTest.vars;
import static org.junit.jupiter.api.Assertions.*;

class GameplayTest {
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
		host.player.received.clear();
	}

	@Test
	void causalGazeHurtsEachTimeTheHitsLandAndTenfoldInHardMode() {
		// In the first tick the effect deals 1 damage (20 to 19), shows two particles and sets
		// shaketime.
		host.player.m_7292_(new MobEffectInstance(TheCosmicSpokespersonsModMobEffects.CAUSAL_GAZE.get(), 100));
		host.tick(1);
		assertEquals(19, host.player.m_21223_());
		assertEquals(List.of("[particle] the_cosmic_spokespersons:goc x2"), host.player.received);
		// shaketime is set to 2 and divided by 1.2 each tick, so one tick leaves 2 / 1.2 ≈ 1.667.
		assertEquals(2 / 1.2, vars(host.player).shaketime, 1e-9, "set to 2 and decayed once");
		host.tick(10);
		// The next hit of 1 is blocked until the hurt time is half over, so health is 18 after ten
		// more ticks.
		assertEquals(18, host.player.m_21223_(), "the next 1 lands once the hurt time is half over");
		host.command("/thecosmicspokespersons hardmode true");
		host.tick(1);
		// In hard mode the hit is 10; during hurt time only the excess over the last hit, 10 - 1 =
		// 9, lands, so 18 becomes 9.
		assertEquals(9, host.player.m_21223_(), "a harder hit lands at once, for what it adds");
	}

	@Test
	void inErrorHoldsTheScreenTextWhileItLasts() {
		host.player.m_7292_(new MobEffectInstance(TheCosmicSpokespersonsModMobEffects.IN_ERROR.get(), 10, 1));
		// The text is set the moment the effect is added, before any tick.
		assertEquals("error", vars(host.player).screentext);
		host.command("/thecosmicspokespersons screentext Dev other");
		// The command writes other text, but the effect writes "error" again on every tick, so it
		// is restored.
		host.tick(9);
		assertEquals("error", vars(host.player).screentext, "set again each tick");
		assertEquals("error", vars(host.client.f_91074_).screentext, "synced to the client");
		host.tick(1);
		assertFalse(host.player.m_21023_(TheCosmicSpokespersonsModMobEffects.IN_ERROR.get()));
		// Once the ten ticks are up the effect is gone and the text is cleared to the empty
		// string.
		assertEquals("", vars(host.player).screentext);
	}

	@Test
	void thankMenuSendsThePlayerAwayWhileOpenAndHomeWhenClosed() {
		host.player.m_7678_(30.5, 80, -7.5, 0, 0);
		// The block position under the player is passed both to the menu buffer and to openScreen.
		BlockPos pos = host.player.m_20183_();
		// opened as the Lord's death opens it
		NetworkHooks.openScreen(host.player, new MenuProvider() {
			@Override
			public Component m_5446_() {
				return Component.m_237113_("Thank");
			}

			@Override
			public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
				return new ThankMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
			}
		}, pos);
		// Music is stopped before the screen opens, and these are the only two lines recorded.
		assertEquals(List.of("[stopsound] music", "[screen] the_cosmic_spokespersons:thank Thank"), host.player.received);
		assertTrue(vars(host.player).InThank);
		// The player is moved to the block position raised by 100000: x 30 and z -8 come from 30.5
		// and -7.5, and y 80 becomes 100080.
		assertEquals(new Vec3(30, 100080, -8), host.player.m_20182_());
		assertTrue(host.player.m_20145_() && host.player.m_20068_() && host.player.m_20147_());

		host.client.f_91074_.m_6915_(); // Escape on the screen
		// Closing from the client clears the server's open menu too.
		assertNull(host.player.f_36096_);
		assertFalse(vars(host.player).InThank);
		// The third line stops the music and then names the end track.
		assertEquals("[stopsound] music the_cosmic_spokespersons:theend", host.player.received.get(2));
		// With no respawn point the player goes to the world spawn, and all three flags set on
		// opening are cleared again.
		assertEquals(new Vec3(0, 64, 0), host.player.m_20182_(), "at the world spawn, having no respawn point");
		assertFalse(host.player.m_20145_() || host.player.m_20068_() || host.player.m_20147_());
	}

	@Test
	void teleporterIsPlacedWithItsBlockEntityAndTheTabListsEveryItemByName() {
		ServerLevel level = host.player.m_284548_();
		host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TheCosmicSpokespersonsModItems.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get(), 2));
		BlockPos ground = new BlockPos(3, 63, 0);
		// The click on the top face of (3, 63, 0) places the block one above it at (3, 64, 0) and
		// uses up one of the two items.
		assertEquals(InteractionResult.CONSUME, host.useOn(ground, Direction.UP));
		BlockPos placed = ground.m_7494_();
		assertTrue(level.m_8055_(placed).m_60713_(TheCosmicSpokespersonsModBlocks.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get()));
		assertInstanceOf(JumpOutOfTheUniverseTeleporterTileEntity.class, level.m_7702_(placed));
		assertEquals(level, level.m_7702_(placed).m_58904_());
		assertEquals(1, host.player.m_21205_().m_41613_());
		// A second click at the same spot fails because the block is already there, and the stack
		// stays at 1.
		assertEquals(InteractionResult.FAIL, host.useOn(ground, Direction.UP), "the place is taken");
		assertEquals(1, host.player.m_21205_().m_41613_());
		level.m_46961_(placed, false);
		// Removing the block with false as the second argument also removes its block entity.
		assertNull(level.m_7702_(placed), "goes with its block");

		CreativeModeTab tab = TheCosmicSpokespersonsModTabs.TAB.get();
		// The tab's items are built with default display parameters before they are read.
		tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
		assertEquals("Tab", tab.m_40786_().getString());
		assertEquals(16, tab.m_260957_().size());
		assertEquals("Jump Out Of The Universe Teleporter", tab.m_260957_().get(1).m_41786_().getString());
		for (ItemStack stack : tab.m_260957_())
			assertFalse(stack.m_41786_().getString().contains("."), "named in the lang file: " + stack);
	}
}
