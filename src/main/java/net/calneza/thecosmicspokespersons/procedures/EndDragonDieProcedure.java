/*
 * Spawns a black-hole particle, a floating void-paper item and a loud sound at a randomized point
 * near a player whenever an ender dragon dies. The Forge death handler passes the dying entity,
 * its level and the killer into the private execute, which the public overload also reaches with a
 * null event. The point is taken from the killer when it is a server player, otherwise from the
 * first player the level lists; entities and particles are spawned only on a ServerLevel.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

@Mod.EventBusSubscriber
public class EndDragonDieProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity(), event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double x = 0;
		double y = 0;
		double z = 0;
		if (entity instanceof EnderDragon) {
			if (sourceentity instanceof ServerPlayer) {
				x = sourceentity.m_20185_();
				// The random integer is between -20 and 20 inclusive, so dividing by 10.001 gives
				// an offset of about -1.9998 to +1.9998 blocks; for example 15 gives 15 / 10.001 ≈
				// 1.4999.
				x = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20) / 10.001;
				y = sourceentity.m_20186_();
				// The same offset plus 1.5 puts y roughly 0.5 below to 3.5 above the player's
				// feet.
				y = y + Mth.m_216271_(RandomSource.m_216327_(), -20, 20) / 10.001 + 1.5;
				z = sourceentity.m_20189_();
				z = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20) / 10.001;
			} else {
				// Not killed by a player: use the first player in the world instead
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					// The loop stops after the first player; with no players it never runs, x, y
					// and z stay 0, and everything appears at the world origin.
					x = entityiterator.m_20185_();
					x = x + Mth.m_216271_(RandomSource.m_216327_(), -20, 20) / 10.001;
					y = entityiterator.m_20186_();
					y = y + Mth.m_216271_(RandomSource.m_216327_(), -20, 20) / 10.001 + 1.5;
					z = entityiterator.m_20189_();
					z = z + Mth.m_216271_(RandomSource.m_216327_(), -20, 20) / 10.001;
					break;
				}
			}
			if (world instanceof ServerLevel _level)
				_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.BLACKHOLETEST.get(), x, y, z, 1, 0, 0, 0,
						0);
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Blocks.f_50016_));
				entityToSpawn.m_32010_(0);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// On the server the sound goes to nearby players with nobody excluded; on a
					// client it only plays locally. Volume 5 widens how far away it can be heard.
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")), SoundSource.NEUTRAL,
							5, (float) 0.05);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")),
							SoundSource.NEUTRAL, 5, (float) 0.05, false);
				}
			}
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack((TheCosmicSpokespersonsModItems.A_PAPER_FROM_THE_VOID.get())));
				// The paper gets a 10 tick pickup delay and a glowing outline, and no gravity
				// keeps it hanging at the spawn point.
				entityToSpawn.m_32010_(10);
				entityToSpawn.m_146915_(true);
				entityToSpawn.m_20242_(true);
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
