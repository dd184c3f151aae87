/*
 * Puts an entity into the thank state. It sets the player capability InThank to true and syncs it,
 * plays the theend sound locally on a client level, and stops all music for every player on a
 * server level. It then lifts the entity 100000 above (x, y, z) and sets three flags to true.
 * ThankCloseProcedure reverses these steps.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class ThankOpenProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		boolean setval = true;
		entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.InThank = setval;
			capability.syncPlayerVariables(entity);
		});
		if (world instanceof Level _level) {
			// The sound plays only where m_5776_ is true, at (x, y, z) in the MUSIC category with
			// volume 2 and pitch 1; a ServerLevel runs the stopsound command below instead.
			if (_level.m_5776_())
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:theend")), SoundSource.MUSIC, 2f, 1, false);
		}
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"stopsound @a music");
		// move the player far out of the world while the screen is shown
		{
			Entity _ent = entity;
			_ent.m_6021_(x, (y + 100000), z);
			if (_ent instanceof ServerPlayer _serverPlayer)
				_serverPlayer.f_8906_.m_9774_(x, (y + 100000), z, _ent.m_146908_(), _ent.m_146909_());
		}
		entity.m_6842_(true);
		entity.m_20242_(true);
		entity.m_20331_(true);
	}
}
