// Stand-in for Minecraft 1.20.1 (Forge 47): a dimension's entities, blocks and time, on the server or the client;
// not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld")); // OVERWORLD
	public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether")); // NETHER
	public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end")); // END
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	public final RandomSource f_46441_ = RandomSource.m_216327_(); // random
	protected final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	protected long gameTime, dayTime;
	/** The world spawn, where the server respawns players (0, 64, 0). */
	private final LevelData levelData = new LevelData(0, 64, 0);

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	public ResourceKey<Level> m_46472_() { // dimension
		return dimension;
	}

	@Override
	public boolean m_5776_() { // isClientSide
		return isClientSide;
	}

	@Override
	public RandomSource m_213780_() { // getRandom
		return f_46441_;
	}

	public LevelData m_6106_() { // getLevelData
		return levelData;
	}

	public long m_46467_() { // getGameTime
		return gameTime;
	}

	public long m_46468_() { // getDayTime
		return dayTime;
	}

	/** Plays a sound to the players in range, but the one that caused it. */
	public abstract void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch); // playSound

	/** A sound heard only by this client; sound output is not rebuilt, so it is dropped. */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) { // playLocalSound
	}

	@Override
	public boolean m_7967_(Entity entity) { // addFreshEntity
		if (entity.m_213877_())
			return false;
		entity.m_284535_(this);
		entities.add(entity);
		return true;
	}

	/** The entities of the level now, removed ones dropped. */
	public List<Entity> entities() {
		entities.removeIf(e -> e.m_213877_() || e.m_9236_() != this);
		return new ArrayList<>(entities);
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity e : entities())
			if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e)))
				found.add(type.cast(e));
		return found;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) { // getBlockState
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
		if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_())
			return false;
		BlockState old = m_8055_(pos);
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		placeBlockEntity(pos, old, state);
		return true;
	}

	/** Another block drops the old block's entity; a block that has one gets it made, once. */
	private void placeBlockEntity(BlockPos pos, BlockState old, BlockState state) {
		if (!state.m_60713_(old.m_60734_()))
			blockEntities.remove(pos);
		if (state.m_60734_() instanceof EntityBlock block && !blockEntities.containsKey(pos)) {
			BlockEntity blockEntity = block.m_142194_(pos, state);
			blockEntity.m_142339_(this);
			blockEntities.put(pos, blockEntity);
		}
	}

	public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
		return blockEntities.get(pos);
	}

	public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
		return m_7731_(pos, state, 3);
	}

	/** Ticks each entity: old position, tick count, then its tick. */
	protected void tickEntities() {
		gameTime++;
		dayTime++;
		for (Entity entity : entities()) {
			if (entity.m_213877_() || entity.m_9236_() != this)
				continue;
			entity.m_146867_();
			entity.f_19797_++;
			entity.m_8119_();
		}
		entities.removeIf(e -> e.m_213877_() || e.m_9236_() != this);
	}
}
