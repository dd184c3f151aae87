// Stand-in for Minecraft 1.20.1 (Forge 47): a level known to be on the server, not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel m_6018_(); // getLevel

	default DifficultyInstance m_6436_(BlockPos pos) { // getCurrentDifficultyAt
		// A fixed value here; the game's varies by place.
		return new DifficultyInstance(2.25F);
	}
}
