/*
 * Reverses ThankOpenProcedure. It sets the player capability InThank back to false and syncs it,
 * and stops the theend music for every player with a server command. It then moves the entity down
 * by 100000 and immediately on to its respawn point or the world spawn. The three flags
 * ThankOpenProcedure sets true are set false here: two before the respawn move and m_20331_ after
 * it.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class ThankCloseProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean setval = false;
		entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.InThank = setval;
			capability.syncPlayerVariables(entity);
		});
		// The command runs only on a ServerLevel, from (x, y, z) with permission level 4. Because
		// it names the theend sound, other music keeps playing, unlike the broader stopsound in
		// ThankOpenProcedure.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"stopsound @a music the_cosmic_spokespersons:theend");
		{
			Entity _ent = entity;
			// If (x, y, z) is where ThankOpenProcedure left the entity, this subtraction restores
			// its height: for example, y 100064 becomes 64. The respawn move below then replaces
			// this position.
			_ent.m_6021_(x, (y - 100000), z);
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(x, (y - 100000), z, _ent.m_146908_(), _ent.m_146909_());
		}
		entity.m_6842_(false);
		entity.m_20242_(false);
		// send the player back to their respawn point, or the world spawn
		{
			Entity _ent = entity;
			// Each coordinate is chosen separately. A server-side ServerPlayer whose m_8963_ key
			// equals its current level's key, and whose m_8961_ is non-null, gets that position's
			// coordinate. Otherwise the level's m_6106_ spawn value is used, and a client-side or
			// non-player entity gets 0.
			_ent.m_6021_((entity instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123341_() : _plr.m_9236_().m_6106_().m_6789_())) : 0),
					(entity instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123342_() : _plr.m_9236_().m_6106_().m_6527_())) : 0),
					(entity instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123343_() : _plr.m_9236_().m_6106_().m_6526_())) : 0));
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_((entity instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123341_() : _plr.m_9236_().m_6106_().m_6789_())) : 0),
						(entity instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123342_() : _plr.m_9236_().m_6106_().m_6527_())) : 0),
						(entity instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123343_() : _plr.m_9236_().m_6106_().m_6526_())) : 0), _ent.m_146908_(),
						_ent.m_146909_());
		}
		entity.m_20331_(false);
	}
}
