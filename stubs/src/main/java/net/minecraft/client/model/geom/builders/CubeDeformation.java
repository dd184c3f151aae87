// Stand-in for Minecraft 1.20.1 (Forge 47): how much a model cube grows on each side (pixels); not the game's code.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
