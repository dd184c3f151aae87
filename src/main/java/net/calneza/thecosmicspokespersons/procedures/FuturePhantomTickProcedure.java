/*
 * Drives an entity's timed end from its tick count. At tick 14 a shockwave particle command runs.
 * From tick 15 a sound plays, an explosion that breaks no blocks goes off at the given point, and
 * the entity is removed on the server. The explosion has power 2 when the hardmode map flag is
 * set, otherwise 1.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class FuturePhantomTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Testing for equality makes the particle command fire on one tick only, one tick before
		// the burst.
		if (entity.f_19797_ == 14) {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_()
						.m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
								Component.m_237113_(""), _level.m_7654_(), null).m_81324_(), ("particle the_cosmic_spokespersons:shockwave_3 ~ ~1 ~ 0 0 0 0 1 force"));
		}
		if (entity.f_19797_ >= 15) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// The pitch is 0.5 plus a random value in [0, 1), so it falls between 0.5 and
					// 1.5.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:futurephantom")), SoundSource.NEUTRAL, 5,
							(float) (0.5 + Math.random()));
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:futurephantom")),
							SoundSource.NEUTRAL, 5, (float) (0.5 + Math.random()), false);
				}
			}
			if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) {
				if (world instanceof Level _level) {
					// The NONE interaction means the blast breaks no blocks, and it is created
					// with no source entity.
					if (!_level.m_5776_())
						_level.m_254849_(null, x, y, z, 2f, Level.ExplosionInteraction.NONE);
				}
			} else {
				if (world instanceof Level _level) {
					if (!_level.m_5776_())
						_level.m_254849_(null, x, y, z, 1f, Level.ExplosionInteraction.NONE);
				}
			}
			// Discarding on the first server tick at or past 15 keeps the sound and explosion from
			// repeating on later ticks.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
