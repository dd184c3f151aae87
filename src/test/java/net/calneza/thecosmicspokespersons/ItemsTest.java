/*
 * Exercises each of the mod's held items: using them, using them on blocks, attacking with them,
 * and carrying them. Every test boots its own Host, then boot places the player 6000 blocks out
 * along +x, facing +x, so that summoned errors survive and sit on the player's line of sight.
 * summon puts entities at a chosen x on that line without checking the command's result, received
 * counts exact matches among the recorded lines, and done reads whether the player has completed a
 * mod advancement. Several tests use the same item twice and rely on the Shift state, set with
 * m_20260_, to choose between its two actions.
 */
package net.calneza.thecosmicspokespersons;

import net.calneza.thecosmicspokespersons.entity.ErrorEntity;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModMobEffects;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;
import net.calneza.thecosmicspokespersons.world.inventory.Paper2GMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ItemsTest {
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
		// errors die at once within 5000 blocks of the origin; the player looks along +x
		host.player.m_7678_(6000.5, 64, 0.5, -90, 0);
		host.player.received.clear();
	}

	void hold(RegistryObject<Item> item, InteractionHand hand) {
		// Replaces whatever is in the hand with a single item.
		host.player.m_21008_(hand, new ItemStack(item.get()));
	}

	<T extends Entity> T summon(String id, Class<T> type, double x) {
		host.command("/summon the_cosmic_spokespersons:" + id + " " + x + " 64 0.5");
		List<T> found = host.server.m_129783_().entities().stream().filter(type::isInstance).map(type::cast).toList();
		return found.get(found.size() - 1);
	}

	long received(String line) {
		// Counts only lines that match exactly, so repeated particles or sounds can be counted.
		return host.player.received.stream().filter(line::equals).count();
	}

	boolean done(String advancement) {
		// The advancement id is taken inside host.modId's namespace.
		var adv = host.server.m_129889_().m_136041_(new ResourceLocation(host.modId, advancement));
		return host.player.m_8960_().m_135996_(adv).m_8193_();
	}

	@Test
	void testToolStrikesLightningAndItsHitRemovesOrWithShiftPulls() {
		hold(TheCosmicSpokespersonsModItems.TEST_TOOL, InteractionHand.MAIN_HAND);
		host.use(InteractionHand.MAIN_HAND);
		// 95 particles is one trunk of 50 plus three branches of 15 each.
		assertEquals(95, received("[particle] minecraft:end_rod x1"), "a trunk of 50 points and three branches of 15");
		assertEquals(InteractionResult.SUCCESS, host.useOn(new BlockPos(6003, 63, 0), Direction.UP));
		// The block click adds exactly another 95 for 190; had the use run after it as well, the
		// count would be 285.
		assertEquals(190, received("[particle] minecraft:end_rod x1"), "the click on the block does not go on to the use");

		// The flag is set first so that the hit can be seen to clear it.
		TheCosmicSpokespersonsModVariables.WorldVariables.get(host.player.m_9236_()).TheLordOfUniverseSpawn = true;
		ErrorEntity error = summon("error", ErrorEntity.class, 6002.5);
		host.attack(error);
		// Without Shift the hit removes the error outright and shows one cube particle for the
		// swing.
		assertTrue(error.m_213877_());
		assertEquals(1, received("[particle] the_cosmic_spokespersons:cube x1"), "the swing");
		assertFalse(TheCosmicSpokespersonsModVariables.WorldVariables.get(host.player.m_9236_()).TheLordOfUniverseSpawn);

		host.player.m_20260_(true);
		error = summon("error", ErrorEntity.class, 6002.5);
		host.attack(error);
		assertFalse(error.m_213877_());
		// With Shift the error is pulled to the attacker's exact position and is not removed.
		assertEquals(host.player.m_20182_(), error.m_20182_(), "pulled to the attacker");
	}

	@Test
	void snakeswordFiresItsLaserAndDashesWithShiftOnceCooledDown() {
		hold(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD, InteractionHand.MAIN_HAND);
		ErrorEntity error = summon("error", ErrorEntity.class, 6005.5);
		host.use(InteractionHand.MAIN_HAND);
		// The error stands five blocks ahead, where one of the beam's 50 points covers it and
		// deals 10, leaving 0.
		assertEquals(0, error.m_21223_(), "10 taken by the one point of the beam that covers it");
		assertEquals(50, received("[particle] the_cosmic_spokespersons:laser x1"));
		assertEquals(1, received("[sound] the_cosmic_spokespersons:beamstart (neutral)"));

		host.player.m_20260_(true);
		host.tick(99);
		// With Shift the dash is still cooling down after 99 ticks, so the use passes and plays no
		// sound.
		assertEquals(InteractionResult.PASS, host.use(InteractionHand.MAIN_HAND));
		assertEquals(0, received("[sound] the_cosmic_spokespersons:sprint (neutral)"), "still cooling down");
		host.tick(1);
		// Velocity is zeroed first, so the x velocity read afterwards comes only from the dash: 3
		// while facing +x.
		host.player.m_20256_(Vec3.f_82478_);
		host.use(InteractionHand.MAIN_HAND);
		assertEquals(1, received("[sound] the_cosmic_spokespersons:sprint (neutral)"));
		assertEquals(3, host.player.m_20184_().f_82479_, 1e-6);
		// The laser count is still the 50 from the first use, so with Shift the dash replaced the
		// beam.
		assertEquals(50, received("[particle] the_cosmic_spokespersons:laser x1"), "no beam with Shift");
	}

	@Test
	void outerUniverseSwordSparesTheLordBelowFiftyAndDashesOnAShortCooldown() {
		hold(TheCosmicSpokespersonsModItems.OUTER_UNIVERSE_ENTANGLED_SWORD, InteractionHand.MAIN_HAND);
		host.player.m_20260_(true);
		host.use(InteractionHand.MAIN_HAND);
		// This sword's dash gives 5 along x.
		assertEquals(5, host.player.m_20184_().f_82479_, 1e-6);
		host.tick(20);
		// The dash moved the player, so position, facing and Shift are reset before the beam is
		// tested.
		host.player.m_7678_(6000.5, 64, 0.5, -90, 0);
		host.player.m_20260_(false);
		// the lord spans two points of the beam (x 6005 to 6006, 6007 to 6008); the error one
		TheLordOfTheUniverseEntity lord = summon("the_lord_of_the_universe", TheLordOfTheUniverseEntity.class, 6006.5);
		// At 60 the first beam point hits for 20, leaving 40; that is below 50, so the second
		// point spares the lord.
		lord.m_21153_(60);
		ErrorEntity error = summon("error", ErrorEntity.class, 6003.5);
		host.use(InteractionHand.MAIN_HAND);
		assertEquals(40, lord.m_21223_(), "hit once above 50, then spared");
		assertEquals(0, error.m_21223_());
		assertEquals(50, received("[particle] the_cosmic_spokespersons:goc_laser x1"));
		host.tick(20);
		// Twenty ticks were enough for the dash, but the beam is still cooling down, so this use
		// passes.
		assertEquals(InteractionResult.PASS, host.use(InteractionHand.MAIN_HAND), "the beam cools down longer than the dash");
	}

	@Test
	void errorScannerCollectsErrorsAndWithShiftGrantsTheOffhandItemsAdvancements() {
		hold(TheCosmicSpokespersonsModItems.ERROR_SCANNER, InteractionHand.MAIN_HAND);
		hold(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD, InteractionHand.OFF_HAND);
		ErrorEntity near = summon("error", ErrorEntity.class, 6001.5);
		ErrorEntity far = summon("error", ErrorEntity.class, 6003.5);
		host.use(InteractionHand.MAIN_HAND);
		assertTrue(near.m_213877_());
		// The near error is one block away and is collected; the far one, three blocks away, lies
		// beyond the 1.5-block reach.
		assertFalse(far.m_213877_(), "beyond 1.5 blocks");
		ItemEntity drop = host.server.m_129783_().entities().stream().filter(ItemEntity.class::isInstance).map(ItemEntity.class::cast).findFirst().orElseThrow();
		assertEquals(TheCosmicSpokespersonsModItems.THE_ERROR.get(), drop.m_32055_().m_41720_());
		// The error item drops exactly where the collected error stood.
		assertEquals(new Vec3(6001.5, 64, 0.5), drop.m_20182_());
		assertEquals(1, received("[sound] the_cosmic_spokespersons:reverse (neutral)"));
		assertFalse(done("stardust_empire"), "not without Shift");

		host.player.m_20260_(true);
		host.use(InteractionHand.MAIN_HAND);
		// With Shift the scanner grants its own advancement plus one for the item in the off hand:
		// the snakesword here gives apo_snake.
		assertTrue(done("stardust_empire"));
		assertTrue(done("apo_snake"));
		assertFalse(done("go_ca"));
		assertEquals(1, received("[actionbar] Scanner Finish"));
		hold(TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT, InteractionHand.OFF_HAND);
		// With the cause-and-effect item in the off hand, go_ca is granted in turn.
		host.use(InteractionHand.MAIN_HAND);
		assertTrue(done("go_ca"));
	}

	@Test
	void carriedErrorsAndCausesUnlockTheirRecipesOnceAndTheErrorsHitPutsInError() {
		host.player.m_150109_().m_6836_(20, new ItemStack(TheCosmicSpokespersonsModItems.THE_ERROR.get()));
		hold(TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT, InteractionHand.OFF_HAND);
		host.tick(3);
		// Over three ticks each recipe is sent only once and in this order, because the list must
		// match exactly and allows no repeats.
		assertEquals(List.of("[recipe] the_cosmic_spokespersons:craft_teleport_machine", "[recipe] the_cosmic_spokespersons:craft_outer_universe_entangled_sword",
				"[recipe] the_cosmic_spokespersons:craft_matter"), host.player.received);

		hold(TheCosmicSpokespersonsModItems.THE_ERROR, InteractionHand.MAIN_HAND);
		ErrorEntity error = summon("error", ErrorEntity.class, 6002.5);
		host.attack(error);
		var effect = error.m_21124_(TheCosmicSpokespersonsModMobEffects.IN_ERROR.get());
		// The hit applies the effect with the same 10 and 1 that GameplayTest gives IN_ERROR
		// directly.
		assertEquals(List.of(10, 1), List.of(effect.m_19557_(), effect.m_19564_()));
	}

	@Test
	void papersOpenTheirNotesAtThePlayer() {
		// Each pair is an item path and the expected screen line: the menu id and then its title.
		String[][] papers = {{"a_paper_from_the_void", "thepaper Thepaper"}, {"paper_2", "paper_2_g Paper2G"}, {"paper", "paper_3 Paper3"}};
		for (String[] paper : papers) {
			host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new ResourceLocation(host.modId, paper[0]))));
			// The papers open in turn, so received records them in the same order.
			host.use(InteractionHand.MAIN_HAND);
		}
		assertEquals(List.of("[screen] the_cosmic_spokespersons:thepaper Thepaper", "[screen] the_cosmic_spokespersons:paper_2_g Paper2G",
				"[screen] the_cosmic_spokespersons:paper_3 Paper3"), host.player.received);
		host.player.m_7678_(10.7, 70, -3.2, 0, 0);
		hold(TheCosmicSpokespersonsModItems.PAPER_2, InteractionHand.MAIN_HAND);
		host.use(InteractionHand.MAIN_HAND);
		Paper2GMenu menu = (Paper2GMenu) host.player.f_36096_;
		// Each coordinate is rounded down, so 10.7, 70 and -3.2 become 10, 70 and -4; a negative
		// value goes down, not toward zero.
		assertEquals(List.of(10, 70, -4), List.of(menu.x, menu.y, menu.z));
	}
}
