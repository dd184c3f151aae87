// Stand-in for Minecraft 1.20.1 (Forge 47): an entity's synched values (server and client see the same ones in
// this one-process host); not the game's code.
package net.minecraft.network.syncher;

import net.minecraft.world.entity.Entity;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
	private static int nextId;
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) { // defineId
		return new EntityDataAccessor<>(nextId++, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) { // define
		if (values.containsKey(key))
			throw new IllegalArgumentException("Duplicate id value for " + key.id() + "!");
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) { // get
		if (!values.containsKey(key))
			throw new IllegalArgumentException("Unknown data id " + key.id() + " on " + entity);
		return (T) values.get(key);
	}

	/**
	 * Notifies the entity even when the value is unchanged; the game skips equal values.
	 */
	public <T> void m_135381_(EntityDataAccessor<T> key, T value) { // set
		if (!values.containsKey(key))
			throw new IllegalArgumentException("Unknown data id " + key.id() + " on " + entity);
		values.put(key, value);
		entity.m_7350_(key);
	}
}
