/*
 * Declares the mod's items as static handles in one Forge DeferredRegister under the namespace
 * the_cosmic_spokespersons. No item is built when the class loads: each supplier runs only when
 * the register, once added to the mod event bus, fires during item registration, and get() on a
 * handle works only after that. Spawn eggs point at entity handles from
 * TheCosmicSpokespersonsModEntities, and one block item points at a handle from
 * TheCosmicSpokespersonsModBlocks, so those registers must be set up too.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calneza.thecosmicspokespersons.block.display.JumpOutOfTheUniverseTeleporterDisplayItem;
import net.calneza.thecosmicspokespersons.item.APaperFromTheVoidItem;
import net.calneza.thecosmicspokespersons.item.APieceOfSnakeswordItem;
import net.calneza.thecosmicspokespersons.item.CauseAndEffectItem;
import net.calneza.thecosmicspokespersons.item.ErrorScannerItem;
import net.calneza.thecosmicspokespersons.item.HintItem;
import net.calneza.thecosmicspokespersons.item.MatterEntangledWithTheQuantumOuterUniverseItem;
import net.calneza.thecosmicspokespersons.item.OuterUniverseEntangledSwordItem;
import net.calneza.thecosmicspokespersons.item.Paper2Item;
import net.calneza.thecosmicspokespersons.item.PaperItem;
import net.calneza.thecosmicspokespersons.item.TT2Item;
import net.calneza.thecosmicspokespersons.item.TestToolItem;
import net.calneza.thecosmicspokespersons.item.TheErrorItem;

public class TheCosmicSpokespersonsModItems {
	/**
	 * Every key below becomes the_cosmic_spokespersons:<key>. Keys must be lowercase and unique
	 * within this register, and renaming one orphans items already saved in worlds under the old
	 * id.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "the_cosmic_spokespersons");
	/**
	 * ForgeSpawnEggItem is given the entity handle itself, not its value, so the entity type is
	 * resolved lazily. The two ints are the egg's base and spot colours, as packed RGB values.
	 */
	public static final RegistryObject<Item> APIECEOFSNAKE_SPAWN_EGG = REGISTRY.register("apieceofsnake_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCosmicSpokespersonsModEntities.APIECEOFSNAKE, -1, -3355444, new Item.Properties()));
	public static final RegistryObject<Item> TEST_TOOL = REGISTRY.register("test_tool", () -> new TestToolItem());
	public static final RegistryObject<Item> A_PIECE_OF_SNAKESWORD = REGISTRY.register("a_piece_of_snakesword", () -> new APieceOfSnakeswordItem());
	public static final RegistryObject<Item> GUARDIANOFCAUSALITY_SPAWN_EGG = REGISTRY.register("guardianofcausality_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCosmicSpokespersonsModEntities.GUARDIANOFCAUSALITY, -10092340, -16776961, new Item.Properties()));
	public static final RegistryObject<Item> NEUTRON_COLUMN_SPAWN_EGG = REGISTRY.register("neutron_column_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCosmicSpokespersonsModEntities.NEUTRON_COLUMN, -10092340, -16777216, new Item.Properties()));
	/**
	 * The key is taken from the block handle's id rather than a literal, so the item and block
	 * share one name. getId() is usable while the field initialises, but get() on the block stays
	 * inside the supplier, because the block does not exist until block registration, which Forge
	 * runs before items.
	 */
	public static final RegistryObject<Item> JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER = REGISTRY.register(TheCosmicSpokespersonsModBlocks.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.getId().m_135815_(),
			() -> new JumpOutOfTheUniverseTeleporterDisplayItem(TheCosmicSpokespersonsModBlocks.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get(), new Item.Properties()));
	public static final RegistryObject<Item> ERROR_SCANNER = REGISTRY.register("error_scanner", () -> new ErrorScannerItem());
	public static final RegistryObject<Item> THE_ERROR = REGISTRY.register("the_error", () -> new TheErrorItem());
	public static final RegistryObject<Item> A_PAPER_FROM_THE_VOID = REGISTRY.register("a_paper_from_the_void", () -> new APaperFromTheVoidItem());
	public static final RegistryObject<Item> MATTER_ENTANGLED_WITH_THE_QUANTUM_OUTER_UNIVERSE = REGISTRY.register("matter_entangled_with_the_quantum_outer_universe",
			() -> new MatterEntangledWithTheQuantumOuterUniverseItem());
	public static final RegistryObject<Item> OUTER_UNIVERSE_ENTANGLED_SWORD = REGISTRY.register("outer_universe_entangled_sword", () -> new OuterUniverseEntangledSwordItem());
	public static final RegistryObject<Item> CAUSE_AND_EFFECT = REGISTRY.register("cause_and_effect", () -> new CauseAndEffectItem());
	public static final RegistryObject<Item> THE_LORD_OF_THE_UNIVERSE_SPAWN_EGG = REGISTRY.register("the_lord_of_the_universe_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCosmicSpokespersonsModEntities.THE_LORD_OF_THE_UNIVERSE, -13421569, -16750900, new Item.Properties()));
	public static final RegistryObject<Item> CSDY_SPAWN_EGG = REGISTRY.register("csdy_spawn_egg",
			() -> new ForgeSpawnEggItem(TheCosmicSpokespersonsModEntities.CSDY, -6710785, -52480, new Item.Properties()));
	public static final RegistryObject<Item> HINT = REGISTRY.register("hint", () -> new HintItem());
	public static final RegistryObject<Item> PAPER_2 = REGISTRY.register("paper_2", () -> new Paper2Item());
	public static final RegistryObject<Item> TT_2 = REGISTRY.register("tt_2", () -> new TT2Item());
	/**
	 * This key lives in the mod's own namespace, so it does not clash with vanilla paper, whose id
	 * is in the minecraft namespace.
	 */
	public static final RegistryObject<Item> PAPER = REGISTRY.register("paper", () -> new PaperItem());
}
