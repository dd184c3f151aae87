// Stand-in for Minecraft 1.20.1 (Forge 47): an advancement of the data: its id and the criteria it needs (all of
// them); not the game's code.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

import java.util.Set;

public class Advancement {
	private final ResourceLocation id;
	final Set<String> criteria;

	public Advancement(ResourceLocation id, Set<String> criteria) {
		this.id = id;
		this.criteria = criteria;
	}

	@Override
	public String toString() {
		return "Advancement{" + id + "}";
	}
}
