// Stand-in for Minecraft 1.20.1 (Forge 47): a lightning strike: unless visual only, it hurts the entities near it
// once; it is gone after a few ticks; not the game's code.
package net.minecraft.world.entity;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class LightningBolt extends Entity {
	private boolean visualOnly;
	private int life = 2;

	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void m_20874_(boolean visualOnly) { // setVisualOnly
		this.visualOnly = visualOnly;
	}

	@Override
	public void m_8119_() { // tick
		super.m_8119_();
		if (m_9236_().m_5776_())
			return;
		if (life == 2 && !visualOnly) {
			DamageSource source = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_));
			AABB box = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 9, m_20189_() + 3);
			// No fire here, unlike Minecraft, where a strike also sets what it hits alight.
			for (Entity e : m_9236_().m_6443_(Entity.class, box, e -> e != this && e.m_6084_()))
				e.m_6469_(source, 5.0F);
		}
		if (--life < 0)
			m_146870_();
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
	}
}
