/*
 * During client setup, binds each of four menu types from TheCosmicSpokespersonsModMenus to the
 * constructor of its screen class, so that a menu of that type opened on the client is shown with
 * the matching screen.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.calneza.thecosmicspokespersons.client.gui.Paper2GScreen;
import net.calneza.thecosmicspokespersons.client.gui.Paper3Screen;
import net.calneza.thecosmicspokespersons.client.gui.ThankScreen;
import net.calneza.thecosmicspokespersons.client.gui.ThepaperScreen;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheCosmicSpokespersonsModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the bindings to the main thread, because the setup handlers of
		// different mods run concurrently.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(TheCosmicSpokespersonsModMenus.THEPAPER.get(), ThepaperScreen::new);
			MenuScreens.m_96206_(TheCosmicSpokespersonsModMenus.THANK.get(), ThankScreen::new);
			MenuScreens.m_96206_(TheCosmicSpokespersonsModMenus.PAPER_2_G.get(), Paper2GScreen::new);
			MenuScreens.m_96206_(TheCosmicSpokespersonsModMenus.PAPER_3.get(), Paper3Screen::new);
		});
	}
}
