/*
 * Drives the mod's entities inside a Host booted on a fresh temporary world for each test. Each
 * test summons entities by command or builds them directly, advances the server with host.tick,
 * then asserts on synced data fields, health values, spawned entities and the lines recorded in
 * host.player.received. The helpers all and summon search the entity list of the level from
 * host.server.m_129783_(), and summon takes the last match as the entity it just made. Hard mode
 * is toggled with the /thecosmicspokespersons hardmode command, and outerUniverse looks up the
 * mod's outer universe level.
 */
package net.calneza.thecosmicspokespersons;

import net.calneza.thecosmicspokespersons.client.gui.ThankScreen;
import net.calneza.thecosmicspokespersons.entity.*;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables.MapVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.List;

import static net.calneza.thecosmicspokespersons.StartTest.vars;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE;

class EntitiesTest {
	/**
	 * JUnit injects a new directory for each test method, so no world state carries from one test
	 * to the next.
	 */
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
		// Boot output is dropped so that assertions on received see only what the test itself
		// caused.
		host.player.received.clear();
	}

	<T extends Entity> List<T> all(Class<T> type) {
		// Matches by runtime class, so subclasses count too, and keeps the level's list order,
		// which summon depends on.
		return host.server.m_129783_().entities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	<T extends Entity> T summon(String id, Class<T> type, String pos) {
		// The command must report exactly one success; the id is passed as the message so a
		// failure names the entity.
		assertEquals(1, host.command("/summon the_cosmic_spokespersons:" + id + " " + pos), id);
		List<T> found = all(type);
		return found.get(found.size() - 1);
	}

	@Test
	void summonCreatesEachEntityAndRunsItsSpawnSetup() {
		// Keeps only keys in host.modId's namespace and maps each to the part that follows
		// "the_cosmic_spokespersons:" in a summon id.
		List<String> ids = ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(host.modId)).map(k -> k.m_135815_()).toList();
		// The count is pinned, so adding or removing an entity type means changing this number.
		assertEquals(23, ids.size());
		for (String id : ids) {
			// Comparing the size before and after each summon means a spawn setup that adds any
			// extra entity fails here, not just one that adds none.
			int before = host.server.m_129783_().entities().size();
			assertEquals(1, host.command("/summon the_cosmic_spokespersons:" + id + " ~ ~ ~30"), id);
			assertEquals(before + 1, host.server.m_129783_().entities().size(), id);
		}
		// These are the first instances summoned by the loop, so the values checked are the ones
		// their spawn setup left in place.
		ApieceofsnakeEntity snake = all(ApieceofsnakeEntity.class).get(0);
		assertEquals(1000, snake.m_21233_());
		assertEquals(10, snake.m_21051_(Attributes.f_22284_).m_22135_());
		assertEquals(1000, snake.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_lasthealth));
		assertEquals(3, all(RulesReshapeRegionEntity.class).get(0).m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_height));
		assertTrue(all(AntimatterBallEntity.class).get(0).m_20068_(), "spawned without gravity");
		assertEquals(5000, all(TheLordOfTheUniverseEntity.class).get(0).m_21233_(), "its own attributes");

		// Hard mode is switched on before the summon because the guardian's starting values depend
		// on it: 10000 here against 2500 in normal mode in theGuardianTracksItsTargetAndHealth.
		host.command("/thecosmicspokespersons hardmode true");
		GuardianofcausalityEntity goc = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~40");
		assertEquals(10000, goc.m_21223_());
		assertEquals(50, goc.m_21051_(Attributes.f_22284_).m_22135_());
	}

	@Test
	void theSnakeAttacksAPlayerInRange() {
		ApieceofsnakeEntity snake = summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~5");
		// A single tick is enough for the boss bar line to be recorded and for the player to
		// become the target.
		host.tick(1);
		assertTrue(host.player.received.contains("[bossbar] A Piece Of Snake"));
		assertSame(host.player, snake.m_5448_());
		host.tick(1);
		// After a second tick the attack type must differ from "nothing", which shows an attack
		// has been chosen.
		assertNotEquals("nothing", snake.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType));
		host.tick(200);
		// Passes on either evidence: health below 20, or a chat line starting with "[chat] Dev ".
		assertTrue(host.player.m_21223_() < 20 || host.player.received.stream().anyMatch(r -> r.startsWith("[chat] Dev ")), "the player took damage");
	}

	@Test
	void theSnakesSwingThrowsASwordThatHitsHarderInHardMode() {
		ApieceofsnakeEntity snake = summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~5");
		// Two ticks first so that the snake has a target before the swing is forced.
		host.tick(2);
		for (boolean hard : new boolean[] {false, true}) {
			host.command("/thecosmicspokespersons hardmode " + hard);
			// Forcing the type and time directly skips the random choice; with time 20, one tick
			// reaches 19, where the sword is thrown.
			snake.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, "swing");
			snake.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, 20);
			host.tick(1);
			List<SwordSEntity> swords = all(SwordSEntity.class);
			// The newest sword is read, so the second pass checks the hard-mode throw and not the
			// one left over from the first pass.
			assertEquals(hard ? 100 : 10, swords.get(swords.size() - 1).m_36789_(), "thrown at 19, hard mode " + hard);
		}
	}

	@Test
	void theGuardianTracksItsTargetAndHealth() {
		GuardianofcausalityEntity goc = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~8");
		// In normal mode it starts at 2500, a quarter of the hard-mode value asserted in
		// summonCreatesEachEntityAndRunsItsSpawnSetup.
		assertEquals(2500, goc.m_21223_());
		host.tick(2);
		// The boss bar line carries the guardian's m_20149_ string after a slash.
		assertTrue(host.player.received.contains("[bossbar] Guardian Of Causality/" + goc.m_20149_()));
		assertEquals(host.player.m_20149_(), goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_TARGETID));
		// Moving the player 500 blocks along z takes it out of follow range, and the target id
		// then resets to the empty string.
		host.player.m_6021_(0.5, 64, 500);
		host.tick(2);
		assertEquals("", goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_TARGETID), "out of its follow range");
		// One tick later lasthealth has taken the new value, 2000.
		goc.m_21153_(2000);
		host.tick(1);
		assertEquals(2000, goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_lasthealth));
	}

	@Test
	void lightningMarkerStrikesThenGoes() {
		LightningAttackEntity marker = summon("lightning_attack", LightningAttackEntity.class, "~ ~ ~");
		// For 20 ticks health stays at 20; the strike lands on the 21st tick and takes it to 10.
		host.tick(20);
		assertEquals(20, host.player.m_21223_(), "nothing before tick 20");
		host.tick(1);
		assertEquals(10, host.player.m_21223_(), 1e-6);
		// The sum is 1 only when the bolt entity and the weather sound occur together (1 + 0) or
		// both are absent (0 + 1).
		assertEquals(1, all(LightningBolt.class).size() + (host.player.received.contains("[sound] the_cosmic_spokespersons:lightningattack (weather)") ? 0 : 1));
		host.tick(5);
		// The marker removes itself within five ticks of the strike.
		assertTrue(marker.m_213877_());
	}

	@Test
	void quakeRingsAndRegionsAndBalls() {
		QuakeentityEntity quake = summon("quakeentity", QuakeentityEntity.class, "~ ~ ~40");
		// After six ticks the quake entity is gone, and the upblocks it left show that the rings
		// were built.
		host.tick(6);
		assertTrue(quake.m_213877_());
		assertFalse(all(UpblockEntity.class).isEmpty(), "the rings are made of upblocks");

		AntimatterBallEntity ball = summon("antimatter_ball", AntimatterBallEntity.class, "~ ~5 ~-40");
		// Each tick the ball moves by xm / 1000.1, so two ticks with 3000 move it 6000 / 1000.1 ≈
		// 5.9994 along x.
		ball.m_20088_().m_135381_(AntimatterBallEntity.DATA_xm, 3000);
		Vec3 from = ball.m_20182_();
		host.tick(2);
		assertEquals(from.f_82479_ + 2 * 3000 / 1000.1, ball.m_20185_(), 1e-6, "moves by its synced velocity");

		// Built by hand instead of summoned, so that the launch velocity is set before its spawn
		// setup and before it enters the level.
		SwordSlashEntity slash = new SwordSlashEntity(TheCosmicSpokespersonsModEntities.SWORD_SLASH.get(), host.server.m_129783_());
		slash.m_7678_(0.5, 70, -40, 0, 0);
		slash.m_20334_(0.5, 0, -0.25);
		// Called with MobSpawnType.MOB_SUMMONED and null for each other argument, as a summon
		// would pass.
		slash.m_6518_(host.server.m_129783_(), null, MobSpawnType.MOB_SUMMONED, null, null);
		host.server.m_129783_().m_7967_(slash);
		host.tick(2);
		// From (0.5, 70, -40), two ticks at (0.5, 0, -0.25) give (1.5, 70, -40.5) exactly: no
		// drag, and no fall.
		assertEquals(new Vec3(1.5, 70, -40.5), slash.m_20182_(), "keeps its launch speed");

		RulesReshapeRegionEntity region = summon("rules_reshape_region", RulesReshapeRegionEntity.class, "~40 ~5 ~");
		region.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_zm, -500);
		from = region.m_20182_();
		host.tick(1);
		// zm -500 moves it 500 / 1000.1 ≈ 0.49995 toward negative z in a single tick.
		assertEquals(from.f_82481_ - 500 / 1000.1, region.m_20189_(), 1e-6);
	}

	@Test
	void physicsTestEntitiesPushApartAndErrorsDieNearTheOrigin() {
		PhysicsTestEntity a = summon("physics_test", PhysicsTestEntity.class, "10 70 10");
		PhysicsTestEntity b = summon("physics_test", PhysicsTestEntity.class, "11 70 10");
		host.tick(1);
		// Both entities are printed in the message so that a failure shows where each one ended.
		assertTrue(a.m_20185_() < 10.5 && b.m_20185_() > 11.5, a + " " + b);

		// Summoned three blocks from the player, close to the origin, so its health is already 0
		// at spawn.
		ErrorEntity error = summon("error", ErrorEntity.class, "~ ~ ~3");
		assertEquals(0, error.m_21223_());
		host.tick(20);
		// It is removed within 20 ticks of dying.
		assertTrue(error.m_213877_());
	}

	@Test
	void flyingSwordHitsAndArrowOfFateExpires() {
		ApieceofsnakeEntity owner = summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~-30");
		// The snake is set as owner so that hits come from it; the sword starts at z 3 and moves
		// toward negative z at speed 2.
		SwordSEntity sword = new SwordSEntity(TheCosmicSpokespersonsModEntities.SWORD_S.get(), host.server.m_129783_());
		sword.m_5602_(owner);
		sword.m_36781_(5);
		sword.m_6034_(0.5, 65, 3);
		sword.m_6686_(0, 0, -1, 2, 0);
		host.server.m_129783_().m_7967_(sword);
		host.tick(3);
		assertTrue(host.player.m_21223_() < 20, "the sword hit the player");

		ArrowOfFateEntity arrow = summon("arrow_of_fate", ArrowOfFateEntity.class, "~ ~10 ~40");
		// After 99 ticks the arrow is still there; by tick 101 it is gone, so it expires on tick
		// 100 or 101.
		host.tick(99);
		assertFalse(arrow.m_213877_());
		host.tick(2);
		assertTrue(arrow.m_213877_());
		assertTrue(arrow.m_20068_());
	}

	@Test
	void neutronColumnHealsItsFather() {
		CsdyEntity father = summon("csdy", CsdyEntity.class, "~ ~ ~50");
		// Healing is measured from a low value; after 20 ticks the father has gained exactly one
		// point, 10 to 11.
		father.m_21153_(10);
		NeutronColumnEntity column = summon("neutron_column", NeutronColumnEntity.class, "~ ~ ~45");
		// The column finds its father through this synced string, which holds the father's
		// m_20149_ value.
		column.m_20088_().m_135381_(NeutronColumnEntity.DATA_fatherentity, father.m_20149_());
		host.tick(20);
		assertEquals(11, father.m_21223_(), 1e-3);
		assertTrue(column.m_142038_());
	}

	ServerLevel outerUniverse() {
		// Resolves the level by the dimension key "the_cosmic_spokespersons:outer_universe".
		return host.server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_cosmic_spokespersons:outer_universe")));
	}

	@Test
	void theLordsDeathBlastsThenSendsPlayersHomeWithThanks() {
		// The player is moved to the outer universe and given one tick to settle there before the
		// lord spawns ten blocks away.
		host.player.m_8999_(outerUniverse(), 0.5, 100, 0.5, 0, 0);
		host.tick(1);
		TheLordOfTheUniverseEntity lord = TheCosmicSpokespersonsModEntities.THE_LORD_OF_THE_UNIVERSE.get().m_262496_(outerUniverse(), new BlockPos(0, 100, 10), MobSpawnType.COMMAND);
		host.tick(3);
		// Three ticks are enough for the lord to take the player as its target.
		assertEquals(host.player.m_20149_(), lord.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_TargetId));
		host.player.received.clear();
		lord.m_6074_();
		// The chat line appears during the same kill call, before any tick.
		assertTrue(host.player.received.contains("[chat] TLOTU Speak"), host.player.received.toString());
		host.tick(15);
		assertTrue(host.player.received.contains("[sound] the_cosmic_spokespersons:nukeexplosion (neutral)"), "the blast");
		// The blast sound comes within 15 ticks of the death and the return home by tick 100; the
		// advancement, thank screen and InThank flag all follow that return.
		host.tick(85);
		assertSame(host.server.m_129783_(), host.player.m_9236_(), "back in the overworld");
		var adv = host.server.m_129889_().m_136041_(new ResourceLocation("the_cosmic_spokespersons:tlouff"));
		assertTrue(host.player.m_8960_().m_135996_(adv).m_8193_());
		assertTrue(host.player.received.stream().anyMatch(r -> r.startsWith("[screen] the_cosmic_spokespersons:thank")), host.player.received.toString());
		assertTrue(vars(host.player).InThank, "the thank menu's open procedure ran");
		assertInstanceOf(ThankScreen.class, host.client.f_91080_, "shown by the client");
		assertTrue(host.client.f_91074_.m_20145_(), "the open procedure ran on the client's copy too");
		// One tick lets the client render, after which exactly two text lines with the screen's
		// labels are drawn.
		host.tick(1);
		assertEquals(2, host.client.f_91063_.gui.drawn.stream().filter(line -> line.matches("text .* (Qie Du|Gan Xie) .*")).count(), "its labels");
		// Escape closes the screen through the client, which must run the close procedure on both
		// the server player and the client player.
		host.client.f_91080_.m_7933_(GLFW_KEY_ESCAPE, 1, 0);
		assertNull(host.client.f_91080_);
		assertFalse(vars(host.player).InThank, "its close procedure ran");
		assertFalse(host.client.f_91074_.m_20145_(), "on both sides");
	}

	@Test
	void theGuardianDropsItsLootUnlessOneShot() {
		GuardianofcausalityEntity goc = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~8");
		host.tick(1);
		// Health is lowered to 50 before the kill, so the killing blow is 50, at or under the
		// limit of 100, and the loot drops.
		goc.m_21153_(50);
		host.tick(1);
		goc.m_6074_();
		assertTrue(MapVariables.get(host.server.m_129783_()).GocWasKilled);
		assertEquals(4, all(ItemEntity.class).size(), "three cause-and-effects and the second paper");
		// The drops are removed and the flag reset so that the second kill starts from zero.
		all(ItemEntity.class).forEach(Entity::m_146870_);

		MapVariables.get(host.server.m_129783_()).GocWasKilled = false;
		GuardianofcausalityEntity other = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~8");
		host.tick(1);
		// This guardian dies at its full 2500, a blow of more than 100, so it neither drops items
		// nor sets the flag.
		other.m_6074_();
		assertFalse(MapVariables.get(host.server.m_129783_()).GocWasKilled, "a blow of more than 100 drops nothing");
		assertTrue(all(ItemEntity.class).isEmpty());
	}

	@Test
	void theDragonDropsThePaperAndTheOuterUniverseFloatsAndWraps() {
		EnderDragon dragon = EntityType.f_20565_.m_262496_(host.server.m_129783_(), new BlockPos(0, 80, 0), MobSpawnType.COMMAND);
		// Damage of 1000 with the player as source kills the dragon, which then drops the paper.
		dragon.m_6469_(new DamageSource(host.server.m_129783_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), host.player), 1000);
		assertTrue(all(ItemEntity.class).stream().anyMatch(i -> i.m_32055_().m_41720_() == TheCosmicSpokespersonsModItems.A_PAPER_FROM_THE_VOID.get()));

		host.player.m_8999_(outerUniverse(), 0.5, 10, 0.5, 0, 0);
		host.tick(1);
		// One tick in the outer universe turns on both no gravity and the flag under m_150110_().
		assertTrue(host.player.m_20068_() && host.player.m_150110_().f_35935_, "floats");
		host.player.m_6021_(0.5, -1, 0.5);
		host.tick(1);
		// Going below y 0 wraps the player to y 1023 on the next tick.
		assertEquals(1023, host.player.m_20186_(), 1e-6, "wraps from the bottom to the top");
	}

	@Test
	void aSpawnEggPlacesItsEntity() {
		host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TheCosmicSpokespersonsModItems.CSDY_SPAWN_EGG.get()));
		// Using the egg on the top face of (0, 63, 3) places exactly one csdy.
		host.useOn(new BlockPos(0, 63, 3), Direction.UP);
		assertEquals(1, all(CsdyEntity.class).size());
	}

	@Test
	void theLordsAttacksSpawnTheirEntities() {
		TheLordOfTheUniverseEntity lord = summon("the_lord_of_the_universe", TheLordOfTheUniverseEntity.class, "~ ~ ~10");
		host.tick(2);
		// Each attack name is paired by index with the class it spawns; AttackTime is set one
		// above the tick at which that attack fires.
		String[][] attacks = {{"aball", "40"}, {"RulesReshape", "80"}, {"DirectionalSpaceTearing", "30"}, {"MegaError", "20"}, {"debris", "5"}};
		Class<?>[] spawned = {AntimatterBallEntity.class, RulesReshapeRegionEntity.class, DirectionalSpaceTearingEntity.class, MegaErrorEntity.class, DebrisEntity.class};
		for (int i = 0; i < attacks.length; i++) {
			lord.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, attacks[i][0]);
			lord.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, Integer.parseInt(attacks[i][1]) + 1);
			host.tick(4);
			// Entities from earlier attacks stay, but each class is checked only once and all five
			// differ, so each check proves its own attack.
			assertFalse(all((Class<Entity>) spawned[i]).isEmpty(), attacks[i][0]);
		}
	}

	@Test
	void regionsApplyTheirRules() {
		RulesReshapeRegionEntity region = summon("rules_reshape_region", RulesReshapeRegionEntity.class, "~ ~ ~");
		// Type 0 is the rule the message names "only up and down".
		region.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_type, 0);
		host.tick(2);
		assertEquals(20, host.player.m_21223_(), "standing still under \"only up and down\"");
		host.player.m_20334_(0.5, 0, 0);
		host.tick(1);
		// A horizontal velocity of 0.5 along x breaks the rule, costing 4 health (20 to 16) and
		// showing the subtitle.
		assertEquals(16, host.player.m_21223_(), 1e-6, "walking is punished");
		assertTrue(host.player.received.contains("[subtitle] You can only move UP and DOWN"));
	}
}
