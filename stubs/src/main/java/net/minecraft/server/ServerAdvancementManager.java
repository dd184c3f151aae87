// Stand-in for Minecraft 1.20.1 (Forge 47): the advancements loaded from the data, by id; not the game's code.
package net.minecraft.server;

import com.google.gson.JsonObject;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class ServerAdvancementManager {
	private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

	/** Reads an advancement file: the names of its criteria, each of them needed. */
	public void load(ResourceLocation id, JsonObject json) {
		// An explicit requirements list is ignored here; the game honours it.
		advancements.put(id, new Advancement(id, new LinkedHashSet<>(json.getAsJsonObject("criteria").keySet())));
	}

	/** Null when the data has no such advancement. */
	public Advancement m_136041_(ResourceLocation id) { // getAdvancement
		return advancements.get(id);
	}
}
