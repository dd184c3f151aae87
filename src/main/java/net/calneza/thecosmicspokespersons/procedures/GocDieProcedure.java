/*
 * Spawns the Guardian of Causality's drops and sets the world kill flag once the drop from its
 * stored DATA_lasthealth to its current m_21223_ value is at most 100. When that holds, it stops
 * the gocmusic track for all players through a server command. It then drops three
 * CAUSE_AND_EFFECT item entities and one PAPER_2 item at the given coordinates, and sets and syncs
 * GocWasKilled. DATA_lasthealth is seeded by GocSpawnProcedure, so that procedure is expected to
 * have run on the entity first.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.GuardianofcausalityEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class GocDieProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Stored 2500 and current 2450 gives 50, so the block runs; 2500 and 2300 gives 200, so it
		// is skipped. A non-Guardian gives 0 on the left and a non-living entity gives -1 on the
		// right, so 0 - (-1) = 1 also passes.
		if ((entity instanceof GuardianofcausalityEntity ? ((GuardianofcausalityEntity) entity).m_20088_().m_135370_(GuardianofcausalityEntity.DATA_lasthealth) : 0)
				- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) <= 100) {
			// The command runs from a source built at the given point with permission level 4. It
			// stops only the gocmusic sound in the music category, for every player (@a).
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(),
						"stopsound @a music the_cosmic_spokespersons:gocmusic");
			if (world instanceof ServerLevel _level) {
				// Each of the three identical blocks spawns its own item entity holding one stack,
				// so three separate CAUSE_AND_EFFECT drops appear at the same point.
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT.get()));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_146915_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT.get()));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_146915_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT.get()));
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_146915_(true);
				_level.m_7967_(entityToSpawn);
			}
			// The flag is set first and synced second, so the synced data already carries
			// GocWasKilled = true.
			TheCosmicSpokespersonsModVariables.MapVariables.get(world).GocWasKilled = true;
			TheCosmicSpokespersonsModVariables.MapVariables.get(world).syncData(world);
			// Unlike the three drops above, this PAPER_2 entity gets only the m_32010_(10) call
			// and no m_146915_(true).
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(TheCosmicSpokespersonsModItems.PAPER_2.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
