// Stand-in for Minecraft 1.20.1 (Forge 47): a hit: its damage type and the entities behind it; not the game's code.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
	private final Holder<DamageType> type;
	private final Entity causingEntity;
	private final Entity directEntity;

	public DamageSource(Holder<DamageType> type, Entity directEntity, Entity causingEntity) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
	}

	public DamageSource(Holder<DamageType> type, Entity entity) {
		this(type, entity, entity);
	}

	public DamageSource(Holder<DamageType> type) {
		this(type, null, null);
	}

	/** The entity that caused the hit (the shooter of an arrow). */
	public Entity m_7639_() { // getEntity
		return causingEntity;
	}

	/** The entity that hit (the arrow). */
	public Entity m_7640_() { // getDirectEntity
		return directEntity;
	}

	public DamageType m_269415_() { // type
		return type.m_203334_();
	}

	public String m_19385_() { // getMsgId
		return type.m_203334_().m_269184_();
	}

	public boolean m_276093_(ResourceKey<DamageType> key) { // is
		return type.m_203565_(key);
	}

	@Override
	public String toString() {
		return "DamageSource (" + m_19385_() + ")";
	}
}
