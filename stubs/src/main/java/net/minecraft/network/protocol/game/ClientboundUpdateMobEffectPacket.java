// Stand-in for Minecraft 1.20.1 (Forge 47): an entity's effect sent to a client; not the game's code.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffectInstance;

public class ClientboundUpdateMobEffectPacket implements Packet<Object> {
	private final int entityId;
	private final String effect;

	public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance instance) {
		this.entityId = entityId;
		this.effect = instance.m_19544_().m_19481_() + " " + instance.m_19557_();
	}

	@Override
	public String toString() {
		return "effect " + entityId + " " + effect;
	}
}
