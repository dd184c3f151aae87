/*
 * Plays a large explosion effect at a point in a fixed order: two particle commands, three sounds,
 * then a shake command. The particle and shake commands run only on a ServerLevel. They go through
 * the server's command dispatcher with a CommandSourceStack at (x, y, z), level 4 and an empty
 * name, so each ~ ~ ~ resolves to that point. The sounds run for any Level and choose between two
 * calls by m_5776_(), both given 100 and 1.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SuperExpProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Each command gets its own new source stack with m_81324_ applied. In vanilla particle
		// syntax the text sets delta 0 0 0, speed 0, count 1 and force, which shows the particle
		// regardless of players' particle settings.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"particle the_cosmic_spokespersons:bigexplosion_shockwave ~ ~ ~ 0 0 0 0 1 force");
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"particle the_cosmic_spokespersons:bbbbig_flash ~ ~ ~ 0 0 0 0 1 force");
		// nukeexplosion is issued here and again in the next block, and lightningattack follows.
		// Each sound is looked up by name in ForgeRegistries.SOUND_EVENTS on every call.
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:nukeexplosion")), SoundSource.NEUTRAL,
						100, 1);
			else
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:nukeexplosion")), SoundSource.NEUTRAL, 100, 1,
						false);
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:nukeexplosion")), SoundSource.NEUTRAL,
						100, 1);
			else
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:nukeexplosion")), SoundSource.NEUTRAL, 100, 1,
						false);
		}
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:lightningattack")), SoundSource.NEUTRAL,
						100, 1);
			else
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:lightningattack")), SoundSource.NEUTRAL, 100, 1,
						false);
		}
		// The shake comes last, with ~ ~ ~ at (x, y, z) and 100 as its final argument.
		if (world instanceof ServerLevel _level)
			_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
					"thecosmicspokespersonsshake ~ ~ ~ 100");
	}
}
