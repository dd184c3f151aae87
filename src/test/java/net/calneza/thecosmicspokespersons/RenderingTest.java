/*
 * Checks that the mod's entities, items and block entity draw through their renderers, by
 * capturing every vertex they emit. Vertices records each finished vertex as a 12-float array;
 * Recorder hands out one list per render type, keyed by the type's text, and tests pick vertices
 * by substrings of that key such as a type name or a texture path. Entities are drawn at the
 * pose's origin after a full frame, so recorded positions are offsets from the entity, and tests
 * compare midpoints of corner pairs against expected offsets. Other tests run frames and ticks and
 * then read the client's drawn lists and missing-model and missing-texture sets.
 */
package net.calneza.thecosmicspokespersons;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.calneza.thecosmicspokespersons.entity.*;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModBlocks;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Host;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class RenderingTest {
	@TempDir
	File world;
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
	}

	/** Each vertex given, added to a list: its position, colour, normal and texture coordinates (x, y, z, r, g, b, a, nx, ny, nz, u, v). */
	static class Vertices implements VertexConsumer {
		/**
		 * Owned by the caller; Recorder passes the list it keeps for a render type, so every
		 * Vertices for that type appends to one list.
		 */
		final List<float[]> list;
		/**
		 * The vertex being built; setters may come in any order, and any part never set stays 0.
		 */
		float[] vertex = new float[12];

		Vertices(List<float[]> list) {
			this.list = list;
		}

		public VertexConsumer m_5483_(double x, double y, double z) {
			vertex[0] = (float) x;
			vertex[1] = (float) y;
			vertex[2] = (float) z;
			return this;
		}

		public VertexConsumer m_6122_(int r, int g, int b, int a) {
			// Colour is kept as 0–255 integers, which is how tests compare it.
			vertex[3] = r;
			vertex[4] = g;
			vertex[5] = b;
			vertex[6] = a;
			return this;
		}

		public VertexConsumer m_7421_(float u, float v) {
			vertex[10] = u;
			vertex[11] = v;
			return this;
		}

		/**
		 * Overlay and light are ignored, since no test reads them.
		 */
		public VertexConsumer m_86008_(int overlay) {
			return this;
		}

		public VertexConsumer m_85969_(int light) {
			return this;
		}

		public VertexConsumer m_5601_(float x, float y, float z) {
			vertex[7] = x;
			vertex[8] = y;
			vertex[9] = z;
			return this;
		}

		public void m_5752_() {
			list.add(vertex);
			// A fresh array, so the one just stored is not overwritten by the next vertex.
			vertex = new float[12];
		}
	}

	/** What each render type was given, as {@link Vertices}. */
	static class Recorder implements MultiBufferSource {
		/**
		 * Insertion order keeps the order in which render types were first requested.
		 */
		final Map<String, List<float[]>> vertices = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			// Asking again for the same type gives a new Vertices over the same list, so all its
			// vertices gather together.
			return new Vertices(vertices.computeIfAbsent(type.toString(), k -> new ArrayList<>()));
		}

		/** The vertices given to the render types whose description holds each of the parts. */
		List<float[]> of(String... parts) {
			List<float[]> found = new ArrayList<>();
			vertices.forEach((type, list) -> {
				// Every part must appear in the type's text; vertices of matching types are joined
				// in first-request order.
				if (List.of(parts).stream().allMatch(type::contains))
					found.addAll(list);
			});
			return found;
		}
	}

	/** The entity drawn through its registered renderer at the origin of the pose, at the end of its tick. */
	Recorder draw(Entity entity) {
		// A full frame is rendered first, then the entity alone with its own yaw and partial tick
		// 1.
		host.client.f_91063_.render(1.0F);
		Recorder recorder = new Recorder();
		host.client.entityRenderDispatcher.render(entity, 0, 0, 0, entity.m_146908_(), 1.0F, new PoseStack(), recorder, 15728880);
		return recorder;
	}

	<T extends Entity> T summon(String id, Class<T> type, String pos) {
		// The command reports 1 when one entity was summoned.
		assertEquals(1, host.command("/summon the_cosmic_spokespersons:" + id + " " + pos), id);
		List<Entity> made = host.server.m_129783_().entities().stream().filter(e -> ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()).m_135815_().equals(id)).toList();
		// Takes the last entity of that id in the overworld's list.
		return type.cast(made.get(made.size() - 1));
	}

	static Vec3 mid(float[] a, float[] b) {
		return new Vec3((a[0] + b[0]) / 2, (a[1] + b[1]) / 2, (a[2] + b[2]) / 2);
	}

	static void assertNear(Vec3 expected, Vec3 actual) {
		// Equal when the two points lie within 1e-3 of each other.
		assertTrue(expected.m_82554_(actual) < 1e-3, "expected " + expected + " but was " + actual);
	}

	@Test
	void everyEntityIsDrawnThroughItsRendererWithItsLayersFrameAfterFrame() {
		Set<String> ids = ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(k -> k.m_135827_().equals(host.modId)).map(k -> k.m_135815_()).collect(Collectors.toSet());
		// A fixed count, so an entity type added or dropped fails here first.
		assertEquals(23, ids.size());
		List<Entity> summoned = new ArrayList<>();
		// the huangcheche blows up beside any other entity: it comes alone
		for (String id : ids)
			summoned.add(summon(id, Entity.class, id.equals("huangcheche") ? "~ ~ ~12" : "~ ~ ~4"));
		host.client.f_91063_.render(0.5F);
		// Every type appears among the entities the client drew in that frame, so none was culled
		// or skipped.
		assertEquals(ids, host.client.f_91060_.drawn().stream().map(e -> ForgeRegistries.ENTITY_TYPES.getKey(((Entity) e).m_6095_()).m_135815_()).collect(Collectors.toSet()));

		// the layers draw the model's one cube again, in their own render types
		Map<Class<?>, String[]> layers = Map.of(GuardianofcausalityEntity.class, new String[] {"[eyes:", "goclayer.png"}, NeutronColumnEntity.class,
				new String[] {"[eyes:", "neutroncolumn.png"}, ApieceofsnakeEntity.class, new String[] {"[energy_swirl:", "whitelayer.png"}, DebrisEntity.class, new String[] {"[maskstar:"});
		for (Entity entity : summoned) {
			Recorder drawn = draw(entity);
			assertFalse(drawn.vertices.values().stream().allMatch(List::isEmpty), entity.toString());
			if (layers.containsKey(entity.getClass()))
				assertEquals(24, drawn.of(layers.get(entity.getClass())).size(), entity.toString());
			if (entity instanceof GuardianofcausalityEntity)
				assertEquals(24, drawn.of("[end_portall:").size(), "the blinking glow layer");
		}

		// the entities live on, and each frame draws them, their controllers running
		host.tick(40);
		assertEquals(Set.of(), host.client.textureManager.missing(), "every texture drawn is there");
	}

	@Test
	void theGuardiansChainReachesItsTargetAndItsBeamsAndHurtLayerShowAsItDies() {
		GuardianofcausalityEntity goc = summon("guardianofcausality", GuardianofcausalityEntity.class, "~ ~ ~8");
		host.tick(2);
		// The guardian's synced target is the server player's m_20149_ value.
		assertEquals(host.player.m_20149_(), goc.m_20088_().m_135370_(GuardianofcausalityEntity.DATA_TARGETID));
		Recorder drawn = draw(goc);
		List<float[]> chain = drawn.of("chain.png");
		// One quad: corners 0 and 1 form the target's end, corners 2 and 3 the guardian's.
		assertEquals(4, chain.size());
		// from 0.3 of its height to the middle of its target (the client's own player)
		Entity target = host.client.f_91074_;
		// The target end is the client player's middle, made relative to the guardian because it
		// is drawn at the origin.
		assertNear(target.m_20182_().m_82520_(0, target.m_20206_() * 0.5, 0).m_82546_(goc.m_20182_()), mid(chain.get(0), chain.get(1)));
		assertNear(new Vec3(0, goc.m_20206_() * 0.3, 0), mid(chain.get(2), chain.get(3)));
		// No lightning beams while the guardian is alive.
		assertTrue(drawn.of("[lightning:").isEmpty());
		assertEquals(24, drawn.of("goclayer.png").size());

		goc.f_20919_ = 100;
		drawn = draw(goc);
		// (f + f²) / 2 * 60 beams at f = 101/200 of the death, three triangles each
		assertEquals(23 * 9, drawn.of("[lightning:").size());
		assertEquals(24, drawn.of("aoasdfasd.png").size(), "the layer's dying texture");
		assertTrue(drawn.of("goclayer.png").isEmpty());
	}

	@Test
	void theNeutronColumnsBeamReachesItsFather() {
		CsdyEntity father = summon("csdy", CsdyEntity.class, "~3 ~ ~9");
		NeutronColumnEntity column = summon("neutron_column", NeutronColumnEntity.class, "~ ~ ~6");
		// Before the father is set the column draws no beam.
		assertTrue(draw(column).of("beam.png").isEmpty(), "no father, no beam");
		column.m_20088_().m_135381_(NeutronColumnEntity.DATA_fatherentity, father.m_20149_());
		List<float[]> beam = draw(column).of("beam.png");
		assertEquals(8, beam.size(), "the quad twice");
		// Corners 0 and 1 form the father's end, at his middle relative to the column; corners 2
		// and 3 sit 3.2 above the column's origin.
		assertNear(father.m_20182_().m_82520_(0, father.m_20206_() * 0.5, 0).m_82546_(column.m_20182_()), mid(beam.get(0), beam.get(1)));
		assertNear(new Vec3(0, 3.2, 0), mid(beam.get(2), beam.get(3)));
	}

	@Test
	void theTearRunsFifteenBlocksEachWayAlongItsDirection() {
		DirectionalSpaceTearingEntity tear = summon("directional_space_tearing", DirectionalSpaceTearingEntity.class, "~ ~ ~6");
		tear.m_20088_().m_135381_(DirectionalSpaceTearingEntity.DATA_x, 1000);
		tear.m_20088_().m_135381_(DirectionalSpaceTearingEntity.DATA_z, -1000);
		Recorder drawn = draw(tear);
		// Each axis is divided by 1000.1 and scaled by 15, so the ends lie about 14.9985 along x
		// and −14.9985 along z from the centre.
		Vec3 along = new Vec3(1000 / 1000.1, 0, -1000 / 1000.1).m_82490_(15);
		Vec3 centre = new Vec3(0, tear.m_20206_() * 0.3, 0);
		for (String texture : new String[] {"dst.png", "dst2.png"}) {
			List<float[]> strip = drawn.of(texture);
			// Each texture is one quad, corners 0 and 1 at the + end and 2 and 3 at the − end.
			assertEquals(4, strip.size());
			assertNear(centre.m_82549_(along), mid(strip.get(0), strip.get(1)));
			assertNear(centre.m_82546_(along), mid(strip.get(2), strip.get(3)));
		}
	}

	@Test
	void theHypercubesEdgesRunAlongTheirNormalsAndTheTestSphereIsRound() {
		List<float[]> edges = draw(summon("hyper_cube_render_test", HyperCubeRenderTestEntity.class, "~ ~ ~6")).of("[lines:");
		// 80 edges of two vertices each.
		assertEquals(80 * 2, edges.size());
		// the line shader widens each segment across its normal: that is the edge's direction
		for (int i = 0; i < edges.size(); i += 2) {
			float[] a = edges.get(i), b = edges.get(i + 1);
			Vec3 along = new Vec3(b[0] - a[0], b[1] - a[1], b[2] - a[2]).m_82541_();
			// Both vertices' normals equal the unit direction from a to b.
			assertNear(along, new Vec3(a[7], a[8], a[9]));
			assertNear(along, new Vec3(b[7], b[8], b[9]));
		}
		List<float[]> sphere = draw(summon("physics_test", PhysicsTestEntity.class, "~ ~ ~6")).of("[line_strip:");
		assertFalse(sphere.isEmpty());
		// every corner on the sphere of radius 0.5 standing on the entity's feet, not all on its axis
		for (float[] v : sphere)
			assertEquals(0.5, new Vec3(v[0], v[1] - 0.5, v[2]).m_82553_(), 1e-3);
		// A vertex more than 0.4 off the axis shows the sphere was not drawn as a single vertical
		// line.
		assertTrue(sphere.stream().anyMatch(v -> Math.abs(v[0]) > 0.4), "the sphere has its width");
	}

	@Test
	void theSnakesLayerFollowsItsLayerTypeAndItsSwingLastsItsLength() {
		ApieceofsnakeEntity snake = summon("apieceofsnake", ApieceofsnakeEntity.class, "~ ~ ~6");
		Map<String, String> textures = Map.of("lightning", "entities/beam.png", "sprint", "entities/sprintlayer.png", "swing", "particle/shieldd.png", "nothing", "entities/whitelayer.png");
		textures.forEach((type, texture) -> {
			snake.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, type);
			List<float[]> layer = draw(snake).of("[energy_swirl:");
			assertEquals(24, layer.size(), type);
			// A second draw filtered by the texture as well, since the first Recorder is not
			// reused.
			assertEquals(24, draw(snake).of("energy_swirl", texture).size(), type);
			// lightning is drawn cyan (no red, 0.7 green), the others white
			assertEquals(type.equals("lightning") ? 0 : 255, layer.get(0)[3], type);
			// 0.7 × 255 = 178.5, recorded as 178.
			assertEquals(type.equals("lightning") ? 178 : 255, layer.get(0)[4], type);
		});

		// a frame at each tick: "swing" lasts its 0.5 s (10 ticks) from a_piece_of_snake.animation.json, then ends
		snake.animationprocedure = "swing";
		// From tick 100 through 110 the swing has lasted at most 10 ticks and holds; at 111 it has
		// lasted 11 and has ended.
		for (int tick = 100; tick <= 111; tick++) {
			snake.f_19797_ = tick;
			host.client.f_91063_.render(0.5F);
			assertEquals(tick < 111 ? "swing" : "empty", snake.animationprocedure, "at tick " + tick);
		}
	}

	@Test
	void theFragmentsTurnPurplePastTheirDieTick() {
		SpatialFragmentEntity fragment = summon("spatial_fragment", SpatialFragmentEntity.class, "~ ~ ~4");
		int dieTick = fragment.m_20088_().m_135370_(SpatialFragmentEntity.DATA_dietick);
		// The die tick is drawn from −10 to 10, so the colour switch falls between ticks 160 and
		// 181.
		assertTrue(dieTick >= -10 && dieTick <= 10);
		fragment.f_19797_ = 170 + dieTick;
		Recorder before = draw(fragment);
		fragment.f_19797_ = 171 + dieTick;
		Recorder after = draw(fragment);
		// four triangles, both sides, each outlined
		assertEquals(4 * 6, before.of("[end_portallll:").size());
		// 4 vertices per triangle outline, enough for a strip that closes back on its first
		// corner.
		assertEquals(4 * 4, before.of("[line_strip:").size());
		for (float[] v : before.of("[end_portallll:"))
			assertArrayEquals(new float[] {255, 255, 255}, new float[] {v[3], v[4], v[5]});
		for (float[] v : after.of("[end_portallll:"))
			assertArrayEquals(new float[] {105, 0, 255}, new float[] {v[3], v[4], v[5]});
	}

	@Test
	void theGeckoLibItemsAndTheTeleporterAreDrawnThroughTheirRenderers() {
		List<Item> geckoItems = List.of(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD.get(), TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT.get(),
				TheCosmicSpokespersonsModItems.ERROR_SCANNER.get(), TheCosmicSpokespersonsModItems.MATTER_ENTANGLED_WITH_THE_QUANTUM_OUTER_UNIVERSE.get(),
				TheCosmicSpokespersonsModItems.OUTER_UNIVERSE_ENTANGLED_SWORD.get(), TheCosmicSpokespersonsModItems.THE_ERROR.get(),
				TheCosmicSpokespersonsModItems.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get());
		Map<Item, String> drawnIn = new LinkedHashMap<>();
		for (Item item : geckoItems) {
			Recorder drawn = new Recorder();
			// Drawn straight into a Recorder; only render types that actually received vertices
			// are counted below.
			host.client.itemRenderer.renderStatic(new ItemStack(item), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, 15728880, 0, new PoseStack(), drawn);
			drawn.vertices.forEach((type, list) -> {
				if (!list.isEmpty())
					drawnIn.merge(item, type, (a, b) -> a + " " + b);
			});
			// held in the hand, each frame draws it
			host.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
			host.tick(2);
		}
		// The seven items, in order, each drew something.
		assertEquals(geckoItems, List.copyOf(drawnIn.keySet()));
		assertTrue(drawnIn.get(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD.get()).contains("item/white.png"));
		assertTrue(drawnIn.get(TheCosmicSpokespersonsModItems.ERROR_SCANNER.get()).contains("item/error_scanner.png"));
		assertTrue(drawnIn.get(TheCosmicSpokespersonsModItems.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get()).contains("block/jumpoutoftheuniverseteleporter2.png"));
		Recorder plain = new Recorder();
		host.client.itemRenderer.renderStatic(new ItemStack(TheCosmicSpokespersonsModItems.TEST_TOOL.get()), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, 15728880, 0, new PoseStack(), plain);
		// Nothing was requested from the Recorder at all.
		assertTrue(plain.vertices.isEmpty(), "an item with a plain model has no custom renderer");

		BlockPos pos = new BlockPos(0, 64, 5);
		host.server.m_129783_().m_46597_(pos, TheCosmicSpokespersonsModBlocks.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get().m_49966_());
		// One tick lets the placed block's entity reach the client, where the level renderer draws
		// it.
		host.tick(1);
		BlockEntity teleporter = host.server.m_129783_().m_7702_(pos);
		assertTrue(host.client.f_91060_.drawn().contains(teleporter));
		Recorder drawn = new Recorder();
		host.client.blockEntityRenderDispatcher.render(teleporter, 0, 0, 0, 0.5F, new PoseStack(), drawn, 15728880);
		// One cube, 24 vertices, in the translucent entity type with the teleporter's texture.
		assertEquals(24, drawn.of("[entity_translucent:", "block/jumpoutoftheuniverseteleporter2.png").size());
		assertEquals(Set.of(), host.client.textureManager.missing());
	}

	@Test
	void everyItemHasItsModelAndTheTexturesItNamesAndEveryEntityItsName() {
		for (var id : ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals(host.modId)).toList())
			host.client.itemRenderer.renderStatic(new ItemStack(ForgeRegistries.ITEMS.getValue(id)), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, 15728880, 0, new PoseStack(), new Recorder());
		assertEquals(Set.of(), host.client.itemRenderer.missing());
		assertEquals(Set.of(), host.client.textureManager.missing());
		for (var id : ForgeRegistries.ENTITY_TYPES.getKeys().stream().filter(id -> id.m_135827_().equals(host.modId)).toList())
			assertFalse(ForgeRegistries.ENTITY_TYPES.getValue(id).m_20676_().getString().startsWith("entity."), "named in the lang file: " + id);
	}
}
