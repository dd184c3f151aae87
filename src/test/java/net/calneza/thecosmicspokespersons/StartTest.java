/*
 * Checks the mod end to end through Host and Launcher: each test boots a fresh world folder, acts
 * by typed commands, login or respawn, and inspects printed text, chat and the mod's player and
 * map variables. The first two tests boot the same folder twice, so the second boot shows what the
 * first one saved.
 */
package net.calneza.thecosmicspokespersons;

import net.calneza.thecosmicspokespersons.configuration.ConfigSConfiguration;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;
import standin.Launcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
	/**
	 * JUnit makes a new empty folder for each test, so no test sees another's world.
	 */
	@TempDir
	File world;

	static TheCosmicSpokespersonsModVariables.PlayerVariables vars(Entity player) {
		return player.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void launcherLoadsTheModAndRunsTypedCommands() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			// A valid command, then one with a boolean the parser refuses.
			System.setIn(new ByteArrayInputStream("/thecosmicspokespersons hardmode true\n/thecosmicspokespersons hardmode maybe\n".getBytes()));
			System.setOut(new PrintStream(printed, true));
			Launcher.main(new String[]{world.getPath()});
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text.contains("40 particle types, 22 sound events"), text);
		assertTrue(text.contains("Invalid boolean, expected 'true' or 'false' but found 'maybe'"), text);
		// the launcher saved the world at the end: the next start reads hard mode back
		Host again = Host.boot(world);
		// Still true: the refused second command left the first one's value.
		assertTrue(TheCosmicSpokespersonsModVariables.MapVariables.get(again.server.m_129783_()).hardmode);
	}

	@Test
	void firstLoginShowsTheReadmeAndGivesTheGiftOnce() {
		Host host = Host.boot(world);
		assertEquals(8, host.player.received.stream().filter(s -> s.startsWith("[chat] Readme ")).count());
		assertFalse(vars(host.player).intworld);
		assertFalse(vars(host.client.f_91074_).intworld, "the client got the synced value");
		host.save();

		// With the entering text off, the second login must send no chat; it is switched back on
		// in finally because the setting is static and shared by all tests.
		ConfigSConfiguration.TEXT_WHEN_ENTERING_THE_WORLD.set(false);
		try {
			Host again = Host.boot(world);
			assertFalse(vars(again.player).intworld, "read back from the player's saved data");
			assertTrue(again.player.received.isEmpty(), again.player.received.toString());
		} finally {
			ConfigSConfiguration.TEXT_WHEN_ENTERING_THE_WORLD.set(true);
		}
	}

	@Test
	void playerVariablesAreKeptOnRespawn() {
		Host host = Host.boot(world);
		host.command("/thecosmicspokespersons screentext Dev kept");
		var respawned = host.server.m_6846_().m_11236_(host.player, false);
		assertEquals("kept", vars(respawned).screentext);
		assertFalse(vars(respawned).intworld);
	}
}
