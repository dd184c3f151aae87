// Stand-in for Minecraft 1.20.1 (Forge 47): a level's points of interest; the host keeps none; not the game's code.
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
}
