// Stand-in for Minecraft 1.20.1 (Forge 47): the physical side, not Forge's code.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT, DEDICATED_SERVER
}
