/*
 * Holds the mod's deferred register of block entity types and its single entry, the teleporter's
 * type.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calneza.thecosmicspokespersons.block.entity.JumpOutOfTheUniverseTeleporterTileEntity;

public class TheCosmicSpokespersonsModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "the_cosmic_spokespersons");
	/**
	 * The supplier runs only when the register is processed, so the block's get() is not called at
	 * class load. The type is tied to that one block, and m_58966_ is passed null.
	 */
	public static final RegistryObject<BlockEntityType<JumpOutOfTheUniverseTeleporterTileEntity>> JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER = REGISTRY.register("jump_out_of_the_universe_teleporter",
			() -> BlockEntityType.Builder.m_155273_(JumpOutOfTheUniverseTeleporterTileEntity::new, TheCosmicSpokespersonsModBlocks.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get()).m_58966_(null));
}
