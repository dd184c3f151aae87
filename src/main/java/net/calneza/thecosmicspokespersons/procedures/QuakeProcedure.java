/*
 * Summons upblock entities from another namespace through the server command dispatcher, at points
 * on a circle around (x, y, z), one block below each point. The loop runs twice with radii 1 and 2
 * and theta reset to 0 each time, so x + r is rounded and offset by 0.5, giving points at x + 1.5
 * and x + 2.5 for a whole-number x.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class QuakeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double r = 0;
		double theta = 0;
		theta = theta + 6;
		r = 0;
		for (int index0 = 0; index0 < 2; index0++) {
			r = r + 1;
			theta = 0;
			if (world instanceof ServerLevel _level) {
				// The command runs at permission level 4 from a source placed at the computed
				// point, so ~ ~-1 ~ resolves relative to it.
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_,
								new Vec3(Math.round(x + (r * Math.cos(theta))) + 0.5, y, Math.round(z + (r * Math.sin(theta))) + 0.5), Vec2.f_82462_,
								_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						("summon a_piece_of_snakes_boss:upblock ~ ~-1 ~"));
			}
		}
	}
}
