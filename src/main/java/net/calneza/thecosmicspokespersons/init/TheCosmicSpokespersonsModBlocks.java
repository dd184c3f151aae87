/*
 * Creates the mod's deferred block registry under the the_cosmic_spokespersons namespace and
 * queues one teleporter block in it.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calneza.thecosmicspokespersons.block.JumpOutOfTheUniverseTeleporterBlock;

public class TheCosmicSpokespersonsModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "the_cosmic_spokespersons");
	/**
	 * The supplier runs only once this registry is attached to a mod event bus and block
	 * registration fires.
	 */
	public static final RegistryObject<Block> JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER = REGISTRY.register("jump_out_of_the_universe_teleporter",
			() -> new JumpOutOfTheUniverseTeleporterBlock());
}
