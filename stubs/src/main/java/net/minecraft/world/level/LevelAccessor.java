// Stand-in for Minecraft 1.20.1 (Forge 47): what procedures may ask of any level, not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

import java.util.List;
import java.util.function.Predicate;

public interface LevelAccessor {
	boolean m_5776_(); // isClientSide

	MinecraftServer m_7654_(); // getServer

	RandomSource m_213780_(); // getRandom

	default RegistryAccess m_9598_() { // registryAccess
		return RegistryAccess.STANDIN;
	}

	boolean m_7967_(Entity entity); // addFreshEntity

	<T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter); // getEntitiesOfClass

	default <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { // getEntitiesOfClass
		return m_6443_(type, box, e -> true);
	}

	List<? extends Player> m_6907_(); // players

	BlockState m_8055_(BlockPos pos); // getBlockState

	boolean m_7731_(BlockPos pos, BlockState state, int flags); // setBlock

	boolean m_46961_(BlockPos pos, boolean drop); // destroyBlock

	/** One above the highest non-air block of the column, or the bottom of the world. */
	default int m_6924_(Heightmap.Types type, int x, int z) { // getHeight
		for (int y = m_151558_() - 1; y >= m_141937_(); y--)
			if (!m_8055_(new BlockPos(x, y, z)).m_60795_())
				return y + 1;
		return m_141937_();
	}

	LevelData m_6106_(); // getLevelData

	default boolean m_46859_(BlockPos pos) { // isEmptyBlock
		return m_8055_(pos).m_60795_();
	}

	default boolean m_46805_(BlockPos pos) { // hasChunkAt
		// Every position counts as loaded here; the game gives false for chunks not loaded.
		return true;
	}

	int m_141937_(); // getMinBuildHeight

	int m_151558_(); // getMaxBuildHeight
}
