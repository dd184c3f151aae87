/*
 * AbstractArrow subclass that, after the inherited m_8119_ step, runs SwordSTIckProcedure with the
 * level, three values from m_20185_, m_20186_ and m_20189_, the result of m_19749_, and itself. It
 * then calls m_146870_ once f_36703_ is true.
 */
package net.calneza.thecosmicspokespersons.entity;

import net.minecraftforge.network.PlayMessages;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.procedures.SwordSTIckProcedure;

public class SwordSEntity extends AbstractArrow {
	public SwordSEntity(PlayMessages.SpawnEntity packet, Level world) {
		// Calls super directly with the registered SWORD_S type; the packet's contents are unused.
		super(TheCosmicSpokespersonsModEntities.SWORD_S.get(), world);
	}

	public SwordSEntity(EntityType<? extends SwordSEntity> type, Level world) {
		super(type, world);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		SwordSTIckProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_19749_(), this);
		// The check comes after the procedure call, so the procedure still runs on the step where
		// f_36703_ first becomes true.
		if (this.f_36703_)
			this.m_146870_();
	}
}
