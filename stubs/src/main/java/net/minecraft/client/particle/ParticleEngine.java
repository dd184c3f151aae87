// Stand-in for Minecraft 1.20.1 (Forge 47): the client's particles: a provider per particle type, made for the
// sprites that particles/<id>.json lists; the live particles by render type, ticked each client tick and drawn
// each frame (a batch per render type). Not the game's code.
package net.minecraft.client.particle;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParticleEngine {
	/** The particle atlas is a grid of this many cells a side, filled in the order the textures are first listed. */
	private static final int ATLAS_CELLS = 64;
	private final TextureManager textureManager;
	private final ResourceProvider resources;
	private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
	private final Map<ResourceLocation, TextureAtlasSprite> atlas = new HashMap<>();
	private final Map<ParticleRenderType, List<Particle>> particles = new LinkedHashMap<>();
	private final List<Particle> toAdd = new ArrayList<>();
	private final List<Particle> drawn = new ArrayList<>();
	private ClientLevel level;

	public ParticleEngine(TextureManager textureManager, ResourceProvider resources) {
		this.textureManager = textureManager;
		this.resources = resources;
	}

	@FunctionalInterface
	public interface SpriteParticleRegistration<T extends ParticleOptions> {
		ParticleProvider<T> create(SpriteSet sprites);
	}

	public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
		providers.put(type, registration.create(sprites(ForgeRegistries.PARTICLE_TYPES.getKey(type))));
	}

	private SpriteSet sprites(ResourceLocation id) {
		List<TextureAtlasSprite> sprites = new ArrayList<>();
		try (Reader in = new InputStreamReader(resources.open(new ResourceLocation(id.m_135827_(), "particles/" + id.m_135815_() + ".json")), StandardCharsets.UTF_8)) {
			for (JsonElement texture : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("textures"))
				sprites.add(sprite(new ResourceLocation(texture.getAsString())));
		} catch (IOException e) {
			throw new IllegalStateException("Missing texture list for particle " + id, e);
		}
		return new SpriteSet() {
			@Override
			public TextureAtlasSprite m_5819_(int age, int lifetime) {
				return sprites.get(age * (sprites.size() - 1) / lifetime);
			}

			@Override
			public TextureAtlasSprite m_213979_(RandomSource random) {
				return sprites.get(random.m_188503_(sprites.size()));
			}
		};
	}

	/** A texture's sprite: textures/particle/<name>.png, given the next free cell of the atlas. */
	private TextureAtlasSprite sprite(ResourceLocation name) throws IOException {
		TextureAtlasSprite sprite = atlas.get(name);
		if (sprite == null) {
			// Only checks that the image opens; the game stitches the images into the particle
			// atlas.
			resources.open(new ResourceLocation(name.m_135827_(), "textures/particle/" + name.m_135815_() + ".png")).close();
			int cell = atlas.size();
			float u = (float) (cell % ATLAS_CELLS) / ATLAS_CELLS, v = (float) (cell / ATLAS_CELLS) / ATLAS_CELLS, size = 1.0F / ATLAS_CELLS;
			atlas.put(name, sprite = new TextureAtlasSprite(u, u + size, v, v + size));
		}
		return sprite;
	}

	/** The client is in another level: the particles of the last one go. */
	public void setLevel(ClientLevel level) {
		this.level = level;
		particles.clear();
		toAdd.clear();
	}

	/** Makes a particle through the provider of its type (no provider, no particle); it joins at the next tick. */
	@SuppressWarnings("unchecked")
	public <T extends ParticleOptions> Particle createParticle(T options, double x, double y, double z, double xd, double yd, double zd) {
		ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
		Particle particle = provider == null ? null : provider.m_6966_(options, level, x, y, z, xd, yd, zd);
		if (particle != null)
			toAdd.add(particle);
		return particle;
	}

	public void tick() {
		for (List<Particle> list : particles.values()) {
			list.forEach(Particle::m_5989_);
			list.removeIf(p -> !p.isAlive());
		}
		for (Particle particle : toAdd)
			particles.computeIfAbsent(particle.m_7556_(), type -> new ArrayList<>()).add(particle);
		toAdd.clear();
	}

	/**
	 * Draws the particles, a batch per render type: it begins the buffer, each particle renders into it, it ends. A
	 * particle that may be culled is skipped while its box is out of view.
	 */
	public void render(Camera camera, float partialTick, Frustum frustum) {
		Tesselator tesselator = Tesselator.m_85913_();
		drawn.clear();
		particles.forEach((type, list) -> {
			if (list.isEmpty())
				return;
			type.m_6505_(tesselator.m_85915_(), textureManager);
			for (Particle particle : list) {
				// A null frustum throws here; Forge draws every particle when none is given.
				if (particle.shouldCull() && !frustum.isVisible(particle.m_107277_()))
					continue;
				particle.m_5744_(tesselator.m_85915_(), camera, partialTick);
				drawn.add(particle);
			}
			type.m_6294_(tesselator);
		});
	}

	/** The particles drawn in the last frame. */
	public List<Particle> drawn() {
		return List.copyOf(drawn);
	}

	/** The live particles. */
	public List<Particle> particles() {
		List<Particle> all = new ArrayList<>();
		particles.values().forEach(all::addAll);
		return all;
	}
}
