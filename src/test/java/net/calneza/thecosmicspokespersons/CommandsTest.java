/*
 * Runs the mod's commands against a Host booted on a fresh temporary world before each test. Each
 * test then checks player and map variables on the server side and on the client copy, along with
 * the chat, particle and sound messages recorded for the player. Clearing the recorded messages
 * after boot keeps each test's list to its own commands.
 */
package net.calneza.thecosmicspokespersons;

import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables.MapVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.List;

import static net.calneza.thecosmicspokespersons.StartTest.vars;
import static org.junit.jupiter.api.Assertions.*;

class CommandsTest {
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
		host.player.received.clear();
	}

	@Test
	void shakeFallsOffWithDistanceAndDecaysEachTick() {
		host.player.m_6021_(3.5, 64, 4.5);
		host.command("/thecosmicspokespersonsshake 0 64 0 10");
		// centre (0,64,0); the player at (3.5,64,4.5) is sqrt(3.5²+4.5²) away, half of it is taken off
		double expected = 10 - Math.sqrt(3.5 * 3.5 + 4.5 * 4.5) / 2;
		// sqrt(32.5) is about 5.701, so the expected shake is 10 − 2.850 ≈ 7.150.
		assertEquals(expected, vars(host.player).shaketime, 1e-9);
		assertEquals(expected, vars(host.client.f_91074_).shaketime, 1e-9, "synced to the client");
		host.tick(1);
		assertEquals(expected / 1.2, vars(host.player).shaketime, 1e-9);
		// Dividing 7.150 by 1.2 repeatedly drops below 0.05 after 28 ticks, well inside the 41
		// ticks run so far.
		host.tick(40);
		assertEquals(0, vars(host.player).shaketime, "snaps to 0 once at or below 0.05");

		// the second form, with ~ ~ ~ at the player; a cube of half-width 2 around (20,64,0) misses the player
		host.command("/thecosmicspokespersons shake ~ ~ ~ 10");
		// The expected distance sqrt(0.5) ≈ 0.707 puts the centre 0.5 off the player on two axes,
		// giving 10 − 0.354 ≈ 9.646.
		assertEquals(10 - Math.sqrt(0.5 * 0.5 * 2) / 2, vars(host.player).shaketime, 1e-9);
		// Lets the previous shake decay to 0, so the next assertion sees only the missed shake.
		host.tick(40);
		host.command("/thecosmicspokespersons shake 20 64 0 2");
		assertEquals(0, vars(host.player).shaketime);
	}

	@Test
	void shakeTakesPositionsUpToTheOuterUniversesTop() {
		// The player is placed at y 1000 in outer_universe, so the ~ ~ ~ centre lies that high.
		host.player.m_8999_(host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(host.modId, "outer_universe"))), 0.5, 1000, 0.5, 0, 0);
		host.command("/thecosmicspokespersonsshake ~ ~ ~ 6");
		assertEquals(6 - Math.sqrt(0.5 * 0.5 * 2) / 2, vars(host.player).shaketime, 1e-9);
	}

	@Test
	void hardmodeScreentextAndStance() {
		host.command("/thecosmicspokespersons hardmode true");
		assertTrue(MapVariables.get(host.server.m_129783_()).hardmode);
		// Reads the client world's MapVariables, which is the clientSide copy replaced by the sync
		// packet.
		assertTrue(MapVariables.get(host.client.f_91073_).hardmode, "synced to the client");
		host.command("/thecosmicspokespersons screentext Dev \"hello there\"");
		assertEquals("hello there", vars(host.player).screentext);
		host.command("/thecosmicspokespersons AddStance 1 2 3");
		assertEquals(List.of(new Vec3(1, 2, 3)), MapVariables.get(host.server.m_129783_()).Particle_Gravity);
	}

	@Test
	void explosionSendsItsEffectsAndShakes() {
		host.command("/thecosmicspokespersons explosion");
		// Order matters: both particles come first, then two nukeexplosion sounds and one
		// lightningattack sound.
		assertEquals(List.of("[particle] the_cosmic_spokespersons:bigexplosion_shockwave x1", "[particle] the_cosmic_spokespersons:bbbbig_flash x1",
				"[sound] the_cosmic_spokespersons:nukeexplosion (neutral)", "[sound] the_cosmic_spokespersons:nukeexplosion (neutral)",
				"[sound] the_cosmic_spokespersons:lightningattack (neutral)"), host.player.received);
		assertEquals(100 - Math.sqrt(0.5 * 0.5 * 2) / 2, vars(host.player).shaketime, 1e-9);
	}

	@Test
	void mistakesAreRefused() {
		// A source derived from the player's, passed through m_81325_(2). The first two refusal
		// lines show the command is unknown to it.
		var low = host.player.m_20203_().m_81325_(2);
		host.server.m_129892_().m_230957_(low, "thecosmicspokespersons hardmode true");
		host.command("/thecosmicspokespersons hardmode");
		// "ten" stands where an integer is expected, so parsing stops before any shake.
		host.command("/thecosmicspokespersonsshake ~ ~ ten 5");
		host.command("/thecosmicspokespersons screentext Nobody hi");
		// Every attempt above failed, so hardmode is still false and screentext is still empty.
		assertFalse(MapVariables.get(host.server.m_129783_()).hardmode);
		assertEquals(List.of("[chat] Unknown or incomplete command, see below for error", "[chat] thecosmicspokespersons hardmode true<--[HERE]",
				"[chat] Unknown or incomplete command, see below for error", "[chat] ...s hardmode<--[HERE]",
				"[chat] Expected integer", "[chat] ...shake ~ ~ ten 5<--[HERE]",
				"[chat] No entity was found"), host.player.received);
		assertEquals("", vars(host.player).screentext);
	}
}
