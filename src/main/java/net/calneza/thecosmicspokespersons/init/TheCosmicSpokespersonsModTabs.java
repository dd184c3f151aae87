/*
 * Registers one creative-mode tab under the_cosmic_spokespersons, with a title Component built
 * from the key item_group.the_cosmic_spokespersons.tab, an icon made from one of the mod's items
 * and a fixed list of the mod's items and one block.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TheCosmicSpokespersonsModTabs {
	/**
	 * Like the sound register, this takes effect only once REGISTRY is attached to the mod event
	 * bus.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "the_cosmic_spokespersons");
	/**
	 * The icon is passed as a supplier, so the item's RegistryObject is read only when that
	 * supplier is called, not while the tab is being built.
	 */
	public static final RegistryObject<CreativeModeTab> TAB = REGISTRY.register("tab", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.the_cosmic_spokespersons.tab")).m_257737_(() -> new ItemStack(TheCosmicSpokespersonsModItems.MATTER_ENTANGLED_WITH_THE_QUANTUM_OUTER_UNIVERSE.get())).m_257501_((parameters, tabData) -> {
		// This lambda adds entries in the order listed each time it runs; each get() needs that
		// item or block to be registered, and the block is added through the value that its
		// m_5456_ call returns.
		tabData.m_246326_(TheCosmicSpokespersonsModItems.TEST_TOOL.get());
		tabData.m_246326_(TheCosmicSpokespersonsModBlocks.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get().m_5456_());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.ERROR_SCANNER.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.OUTER_UNIVERSE_ENTANGLED_SWORD.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.APIECEOFSNAKE_SPAWN_EGG.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.NEUTRON_COLUMN_SPAWN_EGG.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.GUARDIANOFCAUSALITY_SPAWN_EGG.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.THE_ERROR.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.MATTER_ENTANGLED_WITH_THE_QUANTUM_OUTER_UNIVERSE.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.A_PAPER_FROM_THE_VOID.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.THE_LORD_OF_THE_UNIVERSE_SPAWN_EGG.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.PAPER_2.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.TT_2.get());
		tabData.m_246326_(TheCosmicSpokespersonsModItems.PAPER.get());
	}).m_257652_());
}
