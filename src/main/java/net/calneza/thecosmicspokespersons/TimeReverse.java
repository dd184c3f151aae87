/*
 * Takes a snapshot of one chunk to a file and later restores its blocks from that file.
 * saveChunkAtBlock serializes the chunk holding a block position to NBT under a relative
 * saved_chunks directory, keyed by chunk coordinates. loadChunkAtBlock reads that file back into a
 * ProtoChunk and writes each block state into the live level. A save must precede a load for the
 * same chunk, or the load only logs that the file is missing.
 */
package net.calneza.thecosmicspokespersons;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ProtoChunk;
import net.minecraft.world.level.chunk.storage.ChunkSerializer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registered on the mod event bus; the setup handler only creates an instance, which holds no
 * state.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TimeReverse {
    @SubscribeEvent
    public static void init(FMLCommonSetupEvent event){
        new TimeReverse();
    }
    @Mod.EventBusSubscriber
    private static class ForgeBusEvents {
        @SubscribeEvent
        public static void serverLoad(ServerStartingEvent event) {

        }
        @OnlyIn(Dist.CLIENT)
        @SubscribeEvent
        public static void clientLoad(final FMLClientSetupEvent event) {

        }
    }


    public static void saveChunkAtBlock(ServerLevel level, int blockX, int blockZ) {
        // 计算区块坐标
        int chunkX = blockX >> 4;
        // An arithmetic shift floors, so block X 17 gives chunk 1 and block X -1 gives chunk -1,
        // not 0.
        int chunkZ = blockZ >> 4;
        
        // 获取区块访问对象
        ChunkAccess chunk = level.m_6325_(chunkX, chunkZ);

        
        try {
            // 序列化区块
            CompoundTag chunkTag = ChunkSerializer.m_63454_(level, chunk);
            
            // 创建保存目录
            Path savePath = Path.of("saved_chunks");
            // The directory is relative to the process working directory and is created if absent,
            // with no error when it already exists.
            Files.createDirectories(savePath);
            
            // 定义文件路径
            Path chunkFile = savePath.resolve("chunk_" + chunkX + "_" + chunkZ + ".nbt");
            
            // 写入文件
            try (OutputStream out = Files.newOutputStream(chunkFile)) {
                // The output stream is opened with default options, so an earlier snapshot of the
                // same chunk is replaced.
                NbtIo.m_128947_(chunkTag, out);
            }
            
            // 输出保存信息
            System.out.println("[TimeReverse] 区块保存成功: " + chunkFile);
            // Counts the entries in the compound list named Entities inside the Level compound;
            // type 10 is the NBT compound tag id.
            System.out.println("[TimeReverse] 实体数量: " + chunkTag.m_128469_("Level").m_128437_("Entities", 10).size());
        } catch (IOException e) {
            // Only IOException is caught; any other failure propagates to the caller, and the void
            // result gives no success signal.
            System.err.println("[TimeReverse] 区块保存失败: " + e.getMessage());
            e.printStackTrace();
        }
    }



    public static void loadChunkAtBlock(ServerLevel level, int blockX, int blockZ) {
        int chunkX = blockX >> 4;
        int chunkZ = blockZ >> 4;
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        Path chunkFile = Path.of("saved_chunks/chunk_" + chunkX + "_" + chunkZ + ".nbt");
        
        // The path is built exactly as the save builds it, so a load finds only files written for
        // the same chunk coordinates.
        if (!Files.exists(chunkFile)) {
            System.out.println("[TimeReverse] 文件未找到: " + chunkFile);
            return;
        }
    
        try (InputStream in = Files.newInputStream(chunkFile)) {
            // 读取NBT数据
            CompoundTag chunkTag = NbtIo.m_128939_(in);
            
            // 反序列化为ProtoChunk
            ProtoChunk protoChunk = ChunkSerializer.m_188230_(
                level,
                level.m_8904_(),
                chunkPos,
                chunkTag
            );
            
            // 加载目标区块
            level.m_6325_(chunkX, chunkZ);
            
            // 逐个方块复制
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    // Covers the full build height: in a level from y -64 up to 320 that is 16 ×
                    // 16 × 384 = 98,304 block writes.
                    for (int y = level.m_141937_(); y < level.m_151558_(); y++) {
                        BlockPos pos = new BlockPos(
                            (chunkX << 4) + x,
                            y,
                            (chunkZ << 4) + z
                        );
                        BlockState newState = protoChunk.m_8055_(pos);
                        // Only block states are copied back; block entity data and entities in the
                        // file are not applied here.
                        level.m_46597_(pos, newState);
                    }
                }
            }
    
            System.out.println("[TimeReverse] 区块恢复成功: " + chunkX + ", " + chunkZ);
            
        } catch (IOException e) {
            // Read errors are printed and swallowed, leaving any blocks already written in place.
            e.printStackTrace();
        }
    }

}
