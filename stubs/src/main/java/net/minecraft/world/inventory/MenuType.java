// Stand-in for Minecraft 1.20.1 (Forge 47): a kind of menu, registered by id, with the factory that the client
// makes its copy of the menu with; not the game's code.
package net.minecraft.world.inventory;

import net.minecraftforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	private final IContainerFactory<T> factory;

	public MenuType(IContainerFactory<T> factory) {
		this.factory = factory;
	}
}
