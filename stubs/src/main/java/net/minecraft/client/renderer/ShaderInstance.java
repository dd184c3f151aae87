// Stand-in for Minecraft 1.20.1 (Forge 47): a core shader read from shaders/core/<name>.json: its vertex and
// fragment programs must be there and its attributes must be its vertex format's; its uniforms keep their values.
// Nothing is compiled. Not the game's code.
package net.minecraft.client.renderer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.shaders.Uniform;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceProvider;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShaderInstance {
	private final Map<String, Uniform> uniforms = new HashMap<>();

	public ShaderInstance(ResourceProvider resources, ResourceLocation name, VertexFormat format) throws IOException {
		JsonObject json;
		try (Reader in = new InputStreamReader(resources.open(core(name, ".json")), StandardCharsets.UTF_8)) {
			json = JsonParser.parseReader(in).getAsJsonObject();
		}
		resources.open(core(new ResourceLocation(json.get("vertex").getAsString()), ".vsh")).close();
		resources.open(core(new ResourceLocation(json.get("fragment").getAsString()), ".fsh")).close();
		List<String> attributes = new ArrayList<>();
		json.getAsJsonArray("attributes").forEach(a -> attributes.add(a.getAsString()));
		if (!attributes.equals(format.elements()))
			throw new IOException("Shader " + name + " reads " + attributes + " but its vertex format has " + format.elements());
		for (JsonElement element : json.getAsJsonArray("uniforms")) {
			JsonObject uniform = element.getAsJsonObject();
			JsonArray given = uniform.getAsJsonArray("values");
			float[] values = new float[uniform.get("count").getAsInt()];
			for (int i = 0; i < values.length; i++)
				values[i] = given.get(given.size() == 1 ? 0 : i).getAsFloat();
			uniforms.put(uniform.get("name").getAsString(), new Uniform(values));
		}
	}

	private static ResourceLocation core(ResourceLocation name, String extension) {
		return new ResourceLocation(name.m_135827_(), "shaders/core/" + name.m_135815_() + extension);
	}

	/** The named uniform, or one that goes nowhere when the shader has none of that name. */
	public Uniform m_173348_(String name) { // safeGetUniform
		// Each call gives a new 16-float uniform here; the game gives one shared dummy uniform
		// that ignores what is set on it.
		return uniforms.getOrDefault(name, new Uniform(new float[16]));
	}
}
