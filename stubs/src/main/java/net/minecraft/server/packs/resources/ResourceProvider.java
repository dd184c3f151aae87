// Stand-in for Minecraft 1.20.1 (Forge 47): where resources are read from; the client's reads the classpath's
// assets/<namespace>/<path>. Not the game's code.
package net.minecraft.server.packs.resources;

import net.minecraft.resources.ResourceLocation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

@FunctionalInterface
public interface ResourceProvider {
	ResourceProvider CLASSPATH = location -> {
		InputStream in = ResourceProvider.class.getResourceAsStream("/assets/" + location.m_135827_() + "/" + location.m_135815_());
		if (in == null)
			throw new FileNotFoundException(location.toString());
		return in;
	};

	InputStream open(ResourceLocation location) throws IOException;
}
