// Stand-in for Minecraft 1.20.1 (Forge 47): the client's textures; none are loaded, as drawing is not rebuilt.
// Not the game's code.
package net.minecraft.client.renderer.texture;

public class TextureManager {
}
