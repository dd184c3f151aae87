/*
 * Applies one tick of an effect to an entity. It adds a small random horizontal push to the
 * entity's velocity and plays a sound when m_5776_ is true. It also sets the player-variable
 * shaketime to 2 and syncs it. The entity then takes damage, more when the world-wide hardmode
 * flag is on, and a server level spawns GOC particles at its mid-height.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class CausalGazeTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each horizontal axis gains Math.random() times a Mth.m_216271_ value drawn over -1..1,
		// divided by 10. Vertical velocity is kept as it was.
		entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1) / 10, entity.m_20184_().m_7098_(),
				entity.m_20184_().m_7094_() + Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1) / 10));
		if (world instanceof Level _level) {
			if (_level.m_5776_()) {
				// Volume is fixed at 1 and pitch is random in [0, 1.5).
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:goccc")), SoundSource.VOICE, (1), (float) (Math.random() * 1.5),
						false);
			}
		}
		{
			// Rewritten to 2 on every tick and synced at once. It does nothing for an entity
			// without the capability.
			double _setval = 2;
			entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.shaketime = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// hardmode is read from the map variables for this world, so it applies to everyone in it.
		if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) {
			// The same damage type is used in both modes: 10 in hardmode, 1 otherwise.
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 10);
		} else {
			entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 1);
		}
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.GOC.get(), x, (y + entity.m_20206_() / 2), z, 2, 0, 0, 0, 0.1);
	}
}
