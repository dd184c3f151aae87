// Stand-in for Minecraft 1.20.1 (Forge 47): a kind of damage, read from data (message id, exhaustion); not the game's code.
package net.minecraft.world.damagesource;

public record DamageType(String f_268677_, float f_268475_) { // msgId, exhaustion
	public String m_269184_() { // msgId
		return f_268677_;
	}
}
