// Stand-in for Minecraft 1.20.1 (Forge 47): holds the Forge (game) event bus, not Forge's code.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static IEventBus EVENT_BUS = new EventBus();
}
