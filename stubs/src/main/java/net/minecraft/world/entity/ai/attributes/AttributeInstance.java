// Stand-in for Minecraft 1.20.1 (Forge 47): one attribute's value on one entity, not the game's code.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public Attribute m_22099_() { // getAttribute
		return attribute;
	}

	public double m_22115_() { // getBaseValue
		return baseValue;
	}

	public void m_22100_(double value) { // setBaseValue
		this.baseValue = value;
	}

	/**
	 * This ignores modifiers, which the game's value includes.
	 */
	public double m_22135_() { // getValue
		return baseValue;
	}
}
