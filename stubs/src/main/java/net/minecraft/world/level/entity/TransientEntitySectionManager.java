// Stand-in for Minecraft 1.20.1 (Forge 47): the client level's entity storage, finding its entities by UUID or id;
// not the game's code.
package net.minecraft.world.level.entity;

public class TransientEntitySectionManager<T> {
	private final LevelEntityGetter<T> entityGetter;

	public TransientEntitySectionManager(LevelEntityGetter<T> entityGetter) {
		this.entityGetter = entityGetter;
	}

	public LevelEntityGetter<T> m_157645_() { // getEntityGetter
		return entityGetter;
	}
}
