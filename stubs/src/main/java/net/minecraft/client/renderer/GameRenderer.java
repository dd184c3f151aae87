// Stand-in for Minecraft 1.20.1 (Forge 47): the client's renderer: its camera, the loading of core shaders, and
// the frame (the level, the items in the player's hands, then the GUI); not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class GameRenderer {
	/** The game's own core shaders are not part of the stand-in's resources: none is loaded. */
	private static ShaderInstance rendertypeEndPortalShader;
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();
	private float partialTick;
	/** What the last frame's GUI drew. */
	public GuiGraphics gui;

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	public static ShaderInstance m_172755_() { // getRendertypeEndPortalShader
		return rendertypeEndPortalShader;
	}

	public Camera m_109153_() { // getMainCamera
		return mainCamera;
	}

	/** Loads the core shaders, as a resource reload does: the mods register theirs, then each is handed over. */
	public void reloadShaders(IEventBus modBus, ResourceProvider resources) {
		List<Map.Entry<ShaderInstance, Consumer<ShaderInstance>>> shaders = new ArrayList<>();
		modBus.post(new RegisterShadersEvent(resources, shaders));
		shaders.forEach(shader -> shader.getValue().accept(shader.getKey()));
	}

	/** Draws a frame: the camera goes to the player's eyes, then the level, the items in the hands and the GUI are drawn. */
	public void render(float partialTick) {
		if (minecraft.f_91073_ == null || minecraft.f_91074_ == null)
			return;
		this.partialTick = partialTick;
		mainCamera.setup(minecraft.f_91074_, partialTick);
		minecraft.f_91060_.renderLevel(mainCamera, partialTick);
		renderItemInHand();
		renderGui(partialTick);
	}

	public float partialTick() {
		return partialTick;
	}

	/** The boss bars, then the screen shown (the mouse is not rebuilt: it rests at the corner). */
	private void renderGui(float partialTick) {
		gui = new GuiGraphics(minecraft.bufferSource);
		minecraft.bossOverlay.render(gui);
		if (minecraft.f_91080_ != null)
			minecraft.f_91080_.m_88315_(gui, 0, 0, partialTick);
		gui.flush();
	}

	/** The items in the player's hands, in first person: its server player's, as inventories are not copied here. */
	private void renderItemInHand() {
		ServerPlayer player = minecraft.serverPlayer();
		if (player == null)
			return;
		int light = LevelRenderer.m_109541_(player.m_9236_(), player.m_20183_().m_7494_());
		// Each hand's item is drawn at a fresh pose; the game's hand renderer also moves it by
		// swing and equip progress.
		minecraft.itemRenderer.renderStatic(player.m_21205_(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND, light, OverlayTexture.f_118083_, new PoseStack(), minecraft.bufferSource);
		minecraft.itemRenderer.renderStatic(player.m_21206_(), ItemDisplayContext.FIRST_PERSON_LEFT_HAND, light, OverlayTexture.f_118083_, new PoseStack(), minecraft.bufferSource);
		minecraft.bufferSource.endBatch();
	}
}
