package net.calneza.thecosmicspokespersons;

import net.calneza.thecosmicspokespersons.entity.*;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class EntitiesTest {
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
		host.player.received.clear();
	}

	<T extends Entity> List<T> all(Class<T> type) {
		return host.server.m_129783_().entities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	<T extends Entity> T summon(String id, Class<T> type, String pos) {
		assertEquals(1, host.command("/summon the_cosmic_spokespersons:" + id + " " + pos), id);
		List<T> found = all(type);
		return found.get(found.size() - 1);
	}

	@Test
	void summonCreatesEachEntityAndRunsItsSpawnSetup() {
		List<String> ids = ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(host.modId)).map(k -> k.m_135815_()).toList();
		assertEquals(23, ids.size());
		for (String id : ids) {
			int before = host.server.m_129783_().entities().size();
			assertEquals(1, host.command("/summon the_cosmic_spokespersons:" + id + " ~ ~ ~30"), id);
			assertEquals(before + 1, host.server.m_129783_().entities().size(), id);
		}
		ApieceofsnakeEntity snake = all(ApieceofsnakeEntity.class).get(0);
		assertEquals(1000, snake.m_21233_());
		assertEquals(10, snake.m_21051_(Attributes.f_22284_).m_22135_());
		assertEquals(1000, snake.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_lasthealth));
		assertEquals(3, all(RulesReshapeRegionEntity.class).get(0).m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_height));
		assertTrue(all(AntimatterBallEntity.class).get(0).m_20068_(), "spawned without gravity");
		assertEquals(5000, all(TheLordOfTheUniverseEntity.class).get(0).m_21233_(), "its own attributes");

		host.command("/thecosmicspokespersons hardmode true");
		GuardianofcausalityEntity goc = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~40");
		assertEquals(10000, goc.m_21223_());
		assertEquals(50, goc.m_21051_(Attributes.f_22284_).m_22135_());
	}

	@Test
	void theSnakeAttacksAPlayerInRange() {
		ApieceofsnakeEntity snake = summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~5");
		host.tick(1);
		assertTrue(host.player.received.contains("[bossbar] A Piece Of Snake"));
		assertSame(host.player, snake.m_5448_());
		host.tick(1);
		assertNotEquals("nothing", snake.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType));
		host.tick(200);
		assertTrue(host.player.m_21223_() < 20, "the player took damage");
	}

	@Test
	void theGuardianTracksItsTargetAndHealth() {
		GuardianofcausalityEntity goc = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~8");
		assertEquals(2500, goc.m_21223_());
		host.tick(2);
		assertTrue(host.player.received.contains("[bossbar] Guardian Of Causality/" + goc.m_20149_()));
		assertEquals(host.player.m_20149_(), goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_TARGETID));
		host.player.m_6021_(0.5, 64, 500);
		host.tick(2);
		assertEquals("", goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_TARGETID), "out of its follow range");
		goc.m_21153_(2000);
		host.tick(1);
		assertEquals(2000, goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_lasthealth));
	}

	@Test
	void lightningMarkerStrikesThenGoes() {
		LightningAttackEntity marker = summon("lightning_attack", LightningAttackEntity.class, "~ ~ ~");
		host.tick(20);
		assertEquals(20, host.player.m_21223_(), "nothing before tick 20");
		host.tick(1);
		assertEquals(10, host.player.m_21223_(), 1e-6);
		assertEquals(1, all(LightningBolt.class).size() + (host.player.received.contains("[sound] the_cosmic_spokespersons:lightningattack (weather)") ? 0 : 1));
		host.tick(5);
		assertTrue(marker.m_213877_());
	}

	@Test
	void quakeRingsAndRegionsAndBalls() {
		QuakeentityEntity quake = summon("quakeentity", QuakeentityEntity.class, "~ ~ ~40");
		host.tick(6);
		assertTrue(quake.m_213877_());
		assertFalse(all(UpblockEntity.class).isEmpty(), "the rings are made of upblocks");

		AntimatterBallEntity ball = summon("antimatter_ball", AntimatterBallEntity.class, "~ ~5 ~-40");
		ball.m_20088_().m_135381_(AntimatterBallEntity.DATA_xm, 3000);
		Vec3 from = ball.m_20182_();
		host.tick(2);
		assertEquals(from.f_82479_ + 2 * 3000 / 1000.1, ball.m_20185_(), 1e-6, "moves by its synced velocity");

		RulesReshapeRegionEntity region = summon("rules_reshape_region", RulesReshapeRegionEntity.class, "~40 ~5 ~");
		region.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_zm, -500);
		from = region.m_20182_();
		host.tick(1);
		assertEquals(from.f_82481_ - 500 / 1000.1, region.m_20189_(), 1e-6);
	}

	@Test
	void physicsTestEntitiesPushApartAndErrorsDieNearTheOrigin() {
		PhysicsTestEntity a = summon("physics_test", PhysicsTestEntity.class, "10 70 10");
		PhysicsTestEntity b = summon("physics_test", PhysicsTestEntity.class, "11 70 10");
		host.tick(1);
		assertTrue(a.m_20185_() < 10.5 && b.m_20185_() > 11.5, a + " " + b);

		ErrorEntity error = summon("error", ErrorEntity.class, "~ ~ ~3");
		assertEquals(0, error.m_21223_());
		host.tick(20);
		assertTrue(error.m_213877_());
	}

	@Test
	void flyingSwordHitsAndArrowOfFateExpires() {
		ApieceofsnakeEntity owner = summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~-30");
		SwordSEntity sword = new SwordSEntity(TheCosmicSpokespersonsModEntities.SWORD_S.get(), host.server.m_129783_());
		sword.m_5602_(owner);
		sword.m_36781_(5);
		sword.m_6034_(0.5, 65, 3);
		sword.m_6686_(0, 0, -1, 2, 0);
		host.server.m_129783_().m_7967_(sword);
		host.tick(3);
		assertTrue(host.player.m_21223_() < 20, "the sword hit the player");

		ArrowOfFateEntity arrow = summon("arrow_of_fate", ArrowOfFateEntity.class, "~ ~10 ~40");
		host.tick(99);
		assertFalse(arrow.m_213877_());
		host.tick(2);
		assertTrue(arrow.m_213877_());
		assertTrue(arrow.m_20068_());
	}

	@Test
	void neutronColumnHealsItsFather() {
		CsdyEntity father = summon("csdy", CsdyEntity.class, "~ ~ ~50");
		father.m_21153_(10);
		NeutronColumnEntity column = summon("neutron_column", NeutronColumnEntity.class, "~ ~ ~45");
		column.m_20088_().m_135381_(NeutronColumnEntity.DATA_fatherentity, father.m_20149_());
		host.tick(20);
		assertEquals(11, father.m_21223_(), 1e-3);
		assertTrue(column.m_142038_());
	}
}
