// Stand-in for Minecraft 1.20.1 (Forge 47): a dimension's entities, blocks, time and build heights, on the server or
// the client; not the game's code.
package net.minecraft.world.level;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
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
	/** The flat ground: blocks below this height are stone where nothing else was set (none when null). */
	private final Integer groundHeight;
	private final Map<BlockPos, Boolean> cleared = new HashMap<>();
	/** The build heights: the min_y and height of the dimension's type (data/<ns>/dimension_type), the overworld's -64 and 384. */
	private final int minBuildHeight, height;

	protected Level(ResourceKey<Level> dimension, boolean isClientSide, Integer groundHeight) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
		this.groundHeight = groundHeight;
		JsonObject type = dimension.m_135782_().m_135827_().equals("minecraft") ? null
				: data("dimension_type", new ResourceLocation(data("dimension", dimension.m_135782_()).get("type").getAsString()));
		this.minBuildHeight = type == null ? -64 : type.get("min_y").getAsInt();
		this.height = type == null ? 384 : type.get("height").getAsInt();
	}

	private static JsonObject data(String folder, ResourceLocation id) {
		try (Reader in = new InputStreamReader(Level.class.getResourceAsStream("/data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json"))) {
			return JsonParser.parseReader(in).getAsJsonObject();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public int m_141937_() { // getMinBuildHeight
		return minBuildHeight;
	}

	@Override
	public int m_151558_() { // getMaxBuildHeight
		return minBuildHeight + height;
	}

	public enum ExplosionInteraction {
		NONE, BLOCK, MOB, TNT
	}

	public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) { // explode
		Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction != ExplosionInteraction.NONE);
		if (!isClientSide)
			explosion.m_46061_();
		return explosion;
	}

	@Override
	public LevelData m_6106_() { // getLevelData
		return new LevelData(0, groundHeight == null ? 64 : groundHeight, 0);
	}

	public LevelChunk m_6325_(int x, int z) { // getChunk
		// A new chunk object on every call, unlike the game, which gives back the loaded chunk.
		return new LevelChunk(this, new ChunkPos(x, z));
	}

	/** Finds this level's entities by UUID or network id. */
	public LevelEntityGetter<Entity> m_142646_() { // getEntities
		return new LevelEntityGetter<>() {
			public Entity m_142694_(UUID uuid) {
				return entities().stream().filter(e -> e.m_20148_().equals(uuid)).findFirst().orElse(null);
			}

			public Entity m_142597_(int id) {
				return entities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
			}
		};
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
		BlockState state = blocks.get(pos);
		if (state != null)
			return state;
		return groundHeight != null && pos.m_123342_() < groundHeight && !cleared.containsKey(pos) ? Blocks.f_50069_.m_49966_() : Blocks.f_50016_.m_49966_();
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) { // setBlock
		// True even when the block already had this state; the game's setBlock gives false then.
		if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_())
			return false;
		BlockState old = m_8055_(pos);
		if (state.m_60795_()) {
			blocks.remove(pos);
			cleared.put(pos, true);
		} else {
			blocks.put(pos, state);
		}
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

	/** The level's block entities, by position. */
	public Map<BlockPos, BlockEntity> blockEntities() {
		return new HashMap<>(blockEntities);
	}

	public BlockEntity m_7702_(BlockPos pos) { // getBlockEntity
		return blockEntities.get(pos);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) { // destroyBlock
		// The drop flag is ignored and nothing drops, unlike the game, which drops the block's
		// loot when it is true.
		if (m_8055_(pos).m_60795_())
			return false;
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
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
