/*
 * Checks the mod's particles end to end on a freshly booted Host: the right classes are made, they
 * move, spread, bounce, draw and are changed by the mixin as the tests' names say. Each test sends
 * particles through the server level or the /particle command, advances the host by ticks, then
 * reads the client particle engine's live list or the vertices a particle draws. Small static
 * helpers turn a particle into its position or its recorded vertices, and read the mixin config,
 * class bytes and refmap so that weave can rebuild the mixin onto a particle subclass by hand.
 */
package net.calneza.thecosmicspokespersons;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import net.calneza.thecosmicspokespersons.client.particle.BouncingParticle;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables.MapVariables;
import net.calneza.thecosmicspokespersons.procedures.ShaderProcedure;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import standin.Host;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;
import static org.objectweb.asm.Opcodes.*;

class ParticlesTest {
	/**
	 * JUnit gives each test its own empty directory, and the host boots its world there, so no
	 * world state carries from one test to the next.
	 */
	@TempDir
	File world;
	/**
	 * Replaced before every test by boot, so each test starts with a new server and client.
	 */
	Host host;

	@BeforeEach
	void boot() {
		host = Host.boot(world);
	}

	List<Particle> particles() {
		// The client's live particles after the last tick; tests index it by the order the
		// particles were sent, so that order matters.
		return host.client.particleEngine.particles();
	}

	/** Where the particle is: the bottom centre of its box. */
	static Vec3 at(Particle particle) {
		return new Vec3(particle.m_107277_().m_82399_().f_82479_, particle.m_107277_().f_82289_, particle.m_107277_().m_82399_().f_82481_);
	}

	@Test
	void everyTypeSentIsMadeByItsProviderLivesOutItsLifeAndIsDrawnEachFrame() {
		ServerLevel level = host.server.m_129783_();
		// Keeps only ids in the mod's namespace and drops the namespace, leaving paths such as
		// "big_spark".
		Set<String> sent = ForgeRegistries.PARTICLE_TYPES.getKeys().stream().filter(id -> id.m_135827_().equals(host.modId)).map(ResourceLocation::m_135815_).collect(Collectors.toSet());
		// A fixed count, so a type registered or dropped shows up here before the set comparison
		// below.
		assertEquals(40, sent.size());
		for (String id : sent)
			level.m_8767_((SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation(host.modId, id)), 0.5, 66, 0.5, 0, 0, 0, 0, 0);
		host.tick(1);
		// the provider of each type made its own particle class: big_spark -> BigSparkParticle
		assertEquals(sent.stream().map(id -> id.replace("_", "") + "particle").collect(Collectors.toSet()),
				particles().stream().map(p -> p.getClass().getSimpleName().toLowerCase()).collect(Collectors.toSet()));
		// With the first tick this makes 1002 ticks since sending, one more than the longest life
		// allowed.
		host.tick(1001);
		assertEquals(List.of(), particles(), "each ended within the longest life, 1000 ticks");
	}

	@Test
	void aSingleParticleMovesAtDeltaTimesSpeedAndACountIsSpreadAboutThePoint() {
		// No spread and a dx of 1 at speed 0.5 from x 0.5: after one tick of motion the expected x
		// is 0.5 + 1 × 0.5 = 1.0.
		host.command("/particle the_cosmic_spokespersons:blackholetest 0.5 66 0.5 1 0 0 0.5 0");
		// Ten sparks with a 0.1 spread on each axis; "force" shows them regardless of the viewer's
		// distance or particle settings.
		host.command("/particle the_cosmic_spokespersons:spark 0.5 66 0.5 0.1 0.1 0.1 0.1 10 force");
		host.tick(2);
		assertEquals(1.0, at(particles().stream().filter(p -> p.getClass().getSimpleName().equals("BlackholetestParticle")).findFirst().orElseThrow()).f_82479_, 1e-9);
		List<Vec3> sparks = particles().stream().filter(p -> p.getClass().getSimpleName().equals("SparkParticle")).map(ParticlesTest::at).toList();
		assertEquals(10, sparks.size());
		// All ten positions differ, so the spread was applied to each particle rather than all ten
		// sharing one point.
		assertEquals(10, sparks.stream().distinct().count());
	}

	@Test
	void thePositionTestParticleIsPulledTowardTheSyncedStances() {
		host.command("/thecosmicspokespersons AddStance 0 80 0");
		ServerLevel overworld = host.server.m_129783_();
		// Pushes the map variables, now holding the stance, to the client, where the particle
		// reads them.
		MapVariables.get(overworld).syncData(overworld);
		// The command centres whole x and z coordinates on the block, which is why the start used
		// below is (4.5, 70, 0.5).
		host.command("/particle the_cosmic_spokespersons:position_test 4 70 0 0 0 0 0 0");
		host.tick(2);
		// from (4.5, 70, 0.5) straight toward (0, 80, 0) by G * 2 * 1 / distance²
		Vec3 stance = new Vec3(0, 80, 0);
		double distance = new Vec3(4.5, 70, 0.5).m_82554_(stance);
		// Distance is √(4.5² + 10² + 0.5²) = √120.5 ≈ 10.977, the pull is 13.3486 / 120.5 ≈
		// 0.1108, so the particle should be about 10.866 from the stance.
		assertEquals(distance - 6.6743 * 2 / (distance * distance), at(particles().get(0)).m_82554_(stance), 1e-5);
	}

	@Test
	void theClientLoadsBothShadersAndTheShaderTestDrawsWithParticlee() {
		// Both shaders are already loaded by boot, before any particle is sent.
		assertNotNull(ShaderProcedure.getPARTICLE());
		assertNotNull(ShaderProcedure.getEND());
		host.command("/particle the_cosmic_spokespersons:shadertest ~ ~1 ~ 0 0 0 0 1");
		host.tick(2);
		// The render system's current shader is the very object ShaderProcedure holds, so the
		// shadertest particle's draw selected it.
		assertSame(ShaderProcedure.getPARTICLE(), RenderSystem.getShader());
	}

	@Test
	void aBouncingParticleBouncesBackOffTheFloorAndOffAWall() {
		// Blocks are set on the client level only, since the particles collide on the client.
		ClientLevel level = host.client.f_91073_;
		for (int x = 0; x < 3; x++)
			level.m_46597_(new BlockPos(x, 60, 0), Blocks.f_50069_.m_49966_()); // a floor, its top at 61
		for (int y = 55; y < 64; y++)
			level.m_46597_(new BlockPos(10, y, 0), Blocks.f_50069_.m_49966_()); // a wall, its face at x 10
		// Starts 0.5 above the floor's top moving down at 0.3 a tick, so it reaches the floor
		// within the first ticks.
		host.command("/particle the_cosmic_spokespersons:bouncing 0.5 61.5 0.5 0.05 -0.3 0 1 0");
		host.command("/particle the_cosmic_spokespersons:bouncing 9.69 62 0.5 0.3 0 0 1 0"); // its box 0.01 from the wall
		// One tick makes both particles; dropped and thrown are read by their send order.
		host.tick(1);
		Particle dropped = particles().get(0), thrown = particles().get(1);
		double top = 0;
		// Tracks the highest y over twelve ticks: a bounce has to carry the particle back above
		// its 61.5 start.
		for (int i = 0; i < 12; i++) {
			host.tick(1);
			top = Math.max(top, at(dropped).f_82480_);
		}
		assertTrue(top > 61.5, "back above where it was thrown down from, not " + top);
		// Thrown at +x from 9.69, it can only end below x 8 if it turned round at the wall and
		// travelled back at least 1.69.
		assertTrue(at(thrown).f_82479_ < 8, "away from the wall, not at " + at(thrown).f_82479_);
	}

	/** What a particle draws in a frame: each vertex as {@link RenderingTest.Vertices} records it, its position about the camera. */
	static List<float[]> draw(Particle particle, Camera camera) {
		List<float[]> vertices = new ArrayList<>();
		// The partial tick is 0.5, and the recorded positions come out relative to the camera.
		particle.m_5744_(new RenderingTest.Vertices(vertices), camera, 0.5F);
		return vertices;
	}

	@Test
	void theShockwaveSpheresGrowFromTheirCentreWithTheSpriteRunningAlongTheLongitude() {
		for (String id : List.of("shockwave", "explosion_shockwave", "bigexplosion_shockwave", "ashock"))
			host.command("/particle the_cosmic_spokespersons:" + id + " ~ ~ ~5 0 0 0 0 0");
		host.tick(2);
		Camera camera = host.client.f_91063_.m_109153_();
		Particle shockwave = particles().stream().filter(p -> p.getClass().getSimpleName().equals("ShockwaveParticle")).findFirst().orElseThrow();
		// The centre is made camera-relative to match the drawn vertices, and the shockwave's
		// position serves as the centre of every sphere because all were sent at the same point.
		Vec3 centre = at(shockwave).m_82546_(camera.m_90583_());
		for (Particle sphere : particles().stream().filter(p -> p != shockwave).toList()) {
			// in each quad, of two corners on one latitude the one further round (anticlockwise from above) has the larger u
			List<float[]> drawn = draw(sphere, camera);
			// Vertices come in fours, one quad each, and every pair of corners in a quad is
			// compared.
			for (int q = 0; q < drawn.size(); q += 4)
				for (float[] a : drawn.subList(q, q + 4))
					for (float[] b : drawn.subList(q, q + 4)) {
						// The y component of the cross product of the two corners' horizontal
						// offsets from the centre; its sign says which way b lies round from a,
						// and index 10 of each vertex is its u.
						double round = (a[0] - centre.f_82479_) * (b[2] - centre.f_82481_) - (a[2] - centre.f_82481_) * (b[0] - centre.f_82479_);
						// Only corners at the same height (one latitude) and not on the same
						// longitude, where the product is near zero, are checked.
						if (a[1] == b[1] && Math.abs(round) > 1e-3)
							assertEquals(Math.signum(round), Math.signum(b[10] - a[10]), sphere + " quad " + q / 4);
					}
		}
		// the shockwave's sphere starts at its centre and only grows
		double last = 0;
		// Measures the farthest drawn vertex once per tick until the particle dies, allowing 1e-3
		// for float rounding between frames.
		while (shockwave.isAlive()) {
			double radius = draw(shockwave, camera).stream().mapToDouble(v -> centre.m_82554_(new Vec3(v[0], v[1], v[2]))).max().orElseThrow();
			assertTrue(radius >= last - 1e-3, radius + " after " + last);
			last = radius;
			host.tick(1);
		}
		assertTrue(last > 90, "it grew to " + last);
	}

	@Test
	void theWideShockwavesAreDrawnWhileTheirCentreIsBehindTheCamera() {
		// the player looks south (+z); the centres are 3 blocks behind
		for (String id : List.of("big_shockwave", "shockwave", "shockwave_3", "spark"))
			host.command("/particle the_cosmic_spokespersons:" + id + " ~ ~1 ~-3 0 0 0 0 0");
		host.tick(5);
		// The drawn list is compared in order, so the three shockwaves must be drawn in the order
		// they were sent.
		assertEquals(List.of("BigShockwaveParticle", "ShockwaveParticle", "Shockwave3Particle"),
				host.client.particleEngine.drawn().stream().map(p -> p.getClass().getSimpleName()).toList(), "a spark there is out of view");
	}

	@Test
	void aParticleTickingInTheOuterUniverseLosesItsGravity() throws Exception {
		// the config Forge reads names the mixin; it targets Particle, and the refmap turns its "tick" into Particle's tick
		JsonObject config = json("/the_cosmic_spokespersons.mixins.json");
		// The mixin's class name is the config's "package" joined to the first entry of its
		// "client" array.
		ClassNode mixin = read(Class.forName(config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString()));
		// @Mixin is read from the class-retained (invisible) annotations, and its value is a list
		// of Types.
		assertEquals(List.of(Type.getType(Particle.class)), value(mixin.invisibleAnnotations, Mixin.class, "value"));
		// @Inject is runtime-visible; the first entry of its "method" list is the key looked up in
		// the refmap.
		String method = value(mixin.methods.stream().filter(m -> m.name.equals("removeGravity")).findFirst().orElseThrow().visibleAnnotations, Inject.class, "method").get(0).toString();
		// The refmap's mappings are keyed first by the mixin's internal name, then by that method
		// string.
		String target = json("/" + config.get("refmap").getAsString()).getAsJsonObject("mappings").getAsJsonObject(mixin.name).get(method).getAsString();
		assertEquals(Type.getDescriptor(Particle.class) + "m_5989_()V", target);
		// The mapped target has no arguments and returns nothing, matching the tick weave
		// overrides.
		assertEquals("()V", Type.getMethodDescriptor(Particle.class.getDeclaredMethod("m_5989_")));

		// The constructor taken matches the one weave writes: a ClientLevel, six doubles and a
		// SpriteSet.
		var make = weave(mixin, BouncingParticle.class).getDeclaredConstructor(ClientLevel.class, double.class, double.class, double.class, double.class, double.class, double.class, SpriteSet.class);
		// A client level whose dimension key is the mod's outer_universe.
		ClientLevel outer = new ClientLevel(ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation(host.modId, "outer_universe")));
		Particle there = (Particle) make.newInstance(outer, 0, 70, 0, 0, 0, 0, NO_SPRITES);
		Particle here = (Particle) make.newInstance(host.client.f_91073_, 0, 70, 0, 0, 0, 0, NO_SPRITES);
		// Each call runs removeGravity first, then BouncingParticle's own tick.
		there.m_5989_();
		here.m_5989_();
		// The gravity field is read by reflection because it is not public.
		var gravity = Particle.class.getDeclaredField("f_107226_");
		gravity.setAccessible(true);
		assertEquals(0F, gravity.get(there));
		assertEquals(1F, gravity.get(here));
		// With zero speed and no gravity the particle stays at its spawn height of 70.
		assertEquals(70, at(there).f_82480_, "it no longer falls");
	}

	/**
	 * Returns no sprite for either lookup, enough to construct a particle that is never drawn.
	 */
	static final SpriteSet NO_SPRITES = new SpriteSet() {
		public TextureAtlasSprite m_5819_(int age, int lifetime) {
			return null;
		}

		public TextureAtlasSprite m_213979_(RandomSource random) {
			return null;
		}
	};

	static ClassNode read(Class<?> c) throws Exception {
		ClassNode node = new ClassNode();
		// Parses the class's bytes, found beside it by its simple name, into a tree with no reader
		// flags.
		new ClassReader(c.getResourceAsStream(c.getSimpleName() + ".class")).accept(node, 0);
		return node;
	}

	static List<?> value(List<AnnotationNode> annotations, Class<?> type, String key) {
		// Throws if no annotation of that type is present.
		AnnotationNode annotation = annotations.stream().filter(a -> a.desc.equals(Type.getDescriptor(type))).findFirst().orElseThrow();
		// ASM keeps annotation values as a flat list of name, value, name, value, so a key's value
		// sits just after it; both keys read here hold arrays, hence the cast to List.
		return (List<?>) annotation.values.get(annotation.values.indexOf(key) + 1);
	}

	static JsonObject json(String resource) {
		// The path is absolute from the classpath root.
		return JsonParser.parseReader(new InputStreamReader(ParticlesTest.class.getResourceAsStream(resource))).getAsJsonObject();
	}

	/**
	 * What Mixin does to Particle, done to a subclass of one particle class: the mixin's members are copied in, and
	 * its tick calls the handler first (HEAD), then the particle's own tick.
	 */
	static Class<?> weave(ClassNode mixin, Class<? extends Particle> particle) throws Exception {
		// The woven class gets the particle's internal name plus "$Woven", keeping it in the
		// particle's package, which the private lookup below requires to define it.
		String name = Type.getInternalName(particle) + "$Woven", parent = Type.getInternalName(particle), info = Type.getInternalName(CallbackInfo.class);
		ClassNode node = new ClassNode();
		// Copies the mixin with its own name renamed to the new class, so its self-references
		// point at the woven class.
		mixin.accept(new ClassRemapper(node, new SimpleRemapper(mixin.name, name)));
		node.access = ACC_PUBLIC | ACC_SUPER;
		node.superName = parent;
		// The mixin's constructor is dropped because it would call the wrong superclass; a
		// matching one is written below.
		node.methods.removeIf(m -> m.name.equals("<init>"));
		String init = "(" + Type.getDescriptor(ClientLevel.class) + "DDDDDD" + Type.getDescriptor(SpriteSet.class) + ")V";
		MethodVisitor make = node.visitMethod(ACC_PUBLIC, "<init>", init, null, null);
		make.visitVarInsn(ALOAD, 0);
		make.visitVarInsn(ALOAD, 1);
		// Slot 0 is this and slot 1 the level; each double takes two slots, so the six sit at 2,
		// 4, …, 12 and the SpriteSet at 14.
		for (int i = 0; i < 6; i++)
			make.visitVarInsn(DLOAD, 2 + 2 * i);
		make.visitVarInsn(ALOAD, 14);
		make.visitMethodInsn(INVOKESPECIAL, parent, "<init>", init, false);
		make.visitInsn(RETURN);
		// The zeros are filled in by COMPUTE_MAXS when the class is written.
		make.visitMaxs(0, 0);
		MethodVisitor tick = node.visitMethod(ACC_PUBLIC, "m_5989_", "()V", null, null);
		tick.visitVarInsn(ALOAD, 0);
		tick.visitTypeInsn(NEW, info);
		tick.visitInsn(DUP);
		tick.visitLdcInsn("tick");
		tick.visitInsn(ICONST_0);
		// A new CallbackInfo named "tick", not cancellable, passed as the handler's only argument.
		tick.visitMethodInsn(INVOKESPECIAL, info, "<init>", "(Ljava/lang/String;Z)V", false);
		// Called with invokespecial on the woven class, so the handler runs directly, before the
		// particle's own tick.
		tick.visitMethodInsn(INVOKESPECIAL, name, "removeGravity", "(L" + info + ";)V", false);
		tick.visitVarInsn(ALOAD, 0);
		// Then the superclass's tick runs, giving the HEAD order the mixin asks for.
		tick.visitMethodInsn(INVOKESPECIAL, parent, "m_5989_", "()V", false);
		tick.visitInsn(RETURN);
		tick.visitMaxs(0, 0);
		ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
		node.accept(writer);
		// Defines the bytes through a private lookup in the particle's class, so the woven class
		// is loaded beside it.
		return MethodHandles.privateLookupIn(particle, MethodHandles.lookup()).defineClass(writer.toByteArray());
	}
}
