/*
 * Registers the mod's menu types under the_cosmic_spokespersons through a Forge DeferredRegister,
 * with one static handle per container.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.calneza.thecosmicspokespersons.world.inventory.Paper2GMenu;
import net.calneza.thecosmicspokespersons.world.inventory.Paper3Menu;
import net.calneza.thecosmicspokespersons.world.inventory.ThankMenu;
import net.calneza.thecosmicspokespersons.world.inventory.ThepaperMenu;

public class TheCosmicSpokespersonsModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "the_cosmic_spokespersons");
	/**
	 * IForgeMenuType.create wraps a factory that takes a window id, the player's inventory and a
	 * FriendlyByteBuf. Each menu constructor referenced here must accept those three arguments,
	 * and it can read extra data that the server writes into the buffer when it opens the menu.
	 */
	public static final RegistryObject<MenuType<ThepaperMenu>> THEPAPER = REGISTRY.register("thepaper", () -> IForgeMenuType.create(ThepaperMenu::new));
	public static final RegistryObject<MenuType<ThankMenu>> THANK = REGISTRY.register("thank", () -> IForgeMenuType.create(ThankMenu::new));
	public static final RegistryObject<MenuType<Paper2GMenu>> PAPER_2_G = REGISTRY.register("paper_2_g", () -> IForgeMenuType.create(Paper2GMenu::new));
	public static final RegistryObject<MenuType<Paper3Menu>> PAPER_3 = REGISTRY.register("paper_3", () -> IForgeMenuType.create(Paper3Menu::new));
}
