/*
 * Draws a test lightning shape out of end_rod particles by running one particle command per point
 * on a server level: a trunk of 50 points climbing from (x, y, z), then three branches that each
 * restart at the trunk's last point and descend.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class LightningtestProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		double lastx = 0;
		double lasty = 0;
		double lastz = 0;
		double systemx = 0;
		double systemy = 0;
		double systemz = 0;
		double ran = 0;
		// ran scales everything: 50 trunk points, 15 per branch, and the sideways and vertical
		// step sizes.
		ran = 5;
		lastx = x;
		lasty = y;
		lastz = z;
		// Main trunk rising upwards
		for (int index0 = 0; index0 < (int) (ran * 10); index0++) {
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(lastx, lasty, lastz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle minecraft:end_rod ~ ~ ~ 0 0 0 0 1 force");
			// Sideways offsets are bounded by plus or minus ran, so dividing by 10.001 keeps each
			// trunk step within about half a block, while the rise is 0.5 to 1.5 times 2, so 1 to
			// 3 blocks.
			lastx = lastx + Mth.m_216271_(RandomSource.m_216327_(), (int) (0 - (ran * 1)), (int) (ran * 1)) / 10.001;
			lasty = lasty + (Math.random() + 0.5) * (ran / 2.5);
			lastz = lastz + Mth.m_216271_(RandomSource.m_216327_(), (int) (0 - (ran * 1)), (int) (ran * 1)) / 10.001;
		}
		// Three branches falling from the top of the trunk
		for (int index1 = 0; index1 < 3; index1++) {
			// Resetting to the trunk top here makes all three branches fork from the same point
			// rather than chaining one after another.
			systemx = lastx;
			systemy = lasty;
			systemz = lastz;
			// Each branch has 15 points, drifts up to about 2.5 blocks sideways and drops 2 to 6
			// blocks per step, spreading far wider than the trunk.
			for (int index2 = 0; index2 < (int) (ran * 3); index2++) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(systemx, systemy, systemz), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"particle minecraft:end_rod ~ ~ ~ 0 0 0 0 1 force");
				systemx = systemx + Mth.m_216271_(RandomSource.m_216327_(), (int) (0 - (ran * 5)), (int) (ran * 5)) / 10.001;
				systemy = systemy - (Math.random() + 0.5) * (ran / 1.25);
				systemz = systemz + Mth.m_216271_(RandomSource.m_216327_(), (int) (0 - (ran * 5)), (int) (ran * 5)) / 10.001;
			}
		}
	}
}
