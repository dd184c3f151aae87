// Stand-in for Minecraft 1.20.1 (Forge 47): a living entity's attribute and its default, not the game's code.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;
	private final double defaultValue;

	public Attribute(String descriptionId, double defaultValue) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
	}

	public double m_22082_() { // getDefaultValue
		return defaultValue;
	}

	public String m_22087_() { // getDescriptionId
		return descriptionId;
	}
}
