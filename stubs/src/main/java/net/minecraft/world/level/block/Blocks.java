// Stand-in for Minecraft 1.20.1 (Forge 47): the game's own blocks that the mod uses, not the game's code.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(BlockBehaviour.Properties.m_284310_())); // AIR
	public static final Block f_50069_ = register("stone", new Block(BlockBehaviour.Properties.m_284310_())); // STONE

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
		return block;
	}
}
