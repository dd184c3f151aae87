// Stand-in for Minecraft 1.20.1 (Forge 47): writes a chunk's blocks to NBT and reads them back, not the game's
// code (and not its format: each block that is not air is one entry of "Blocks").
package net.minecraft.world.level.chunk.storage;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraftforge.registries.ForgeRegistries;

public class ChunkSerializer {
	public static CompoundTag m_63454_(ServerLevel level, ChunkAccess chunk) { // write
		CompoundTag tag = new CompoundTag();
		ChunkPos pos = chunk.m_7697_();
		tag.m_128405_("xPos", pos.f_45578_);
		tag.m_128405_("zPos", pos.f_45579_);
		ListTag blocks = new ListTag();
		for (int x = 0; x < 16; x++)
			for (int z = 0; z < 16; z++)
				for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
					BlockState state = chunk.m_8055_(new BlockPos((pos.f_45578_ << 4) + x, y, (pos.f_45579_ << 4) + z));
					if (state.m_60795_())
						continue;
					CompoundTag block = new CompoundTag();
					block.m_128405_("x", x);
					block.m_128405_("y", y);
					block.m_128405_("z", z);
					block.m_128359_("Name", String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())));
					blocks.add(block);
				}
		tag.m_128365_("Blocks", blocks);
		return tag;
	}

	public static ProtoChunk m_188230_(ServerLevel level, PoiManager poi, ChunkPos pos, CompoundTag tag) { // read
		ProtoChunk chunk = new ProtoChunk(pos);
		ListTag blocks = tag.m_128437_("Blocks", 10);
		for (int i = 0; i < blocks.size(); i++) {
			CompoundTag block = blocks.m_128728_(i);
			Block type = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(block.m_128461_("Name")));
			// Only the default state of each block is rebuilt, so its properties are lost, unlike
			// the game, which saves and restores them; poi is never read here.
			if (type != null)
				chunk.setBlock(new BlockPos((pos.f_45578_ << 4) + block.m_128451_("x"), block.m_128451_("y"), (pos.f_45579_ << 4) + block.m_128451_("z")), type.m_49966_());
		}
		return chunk;
	}
}
