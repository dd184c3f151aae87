// Stand-in for Minecraft 1.20.1 (Forge 47): the client's textures, each read (decoded as an image) the first time it
// is bound; one that can't be read is logged and drawn as the missing texture, as the game does. Nothing reaches a
// GPU. Not the game's code.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import javax.imageio.ImageIO;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TextureManager {
	private static final Logger LOGGER = LogManager.getLogger();
	private final ResourceProvider resources;
	private final Map<ResourceLocation, Boolean> loaded = new HashMap<>();

	public TextureManager(ResourceProvider resources) {
		this.resources = resources;
	}

	public void bind(ResourceLocation texture) {
		loaded.computeIfAbsent(texture, this::read);
	}

	private boolean read(ResourceLocation texture) {
		try (InputStream in = resources.open(texture)) {
			if (ImageIO.read(in) != null)
				return true;
		} catch (IOException ignored) {
		}
		LOGGER.warn("Failed to load texture: {}", texture);
		return false;
	}

	/** The textures bound so far that could not be read. */
	public Set<ResourceLocation> missing() {
		Set<ResourceLocation> missing = new TreeSet<>();
		loaded.forEach((texture, ok) -> {
			if (!ok)
				missing.add(texture);
		});
		return missing;
	}
}
