// Stand-in for Minecraft 1.20.1 (Forge 47): the client's renderer: its camera, the loading of core shaders, and
// the frame; not the game's code.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class GameRenderer {
	private final Minecraft minecraft;
	private final Camera mainCamera = new Camera();

	public GameRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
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

	/** Draws a frame: the camera goes to the player's eyes, then the level is drawn. */
	public void render(float partialTick) {
		if (minecraft.f_91073_ == null || minecraft.f_91074_ == null)
			return;
		mainCamera.setup(minecraft.f_91074_, partialTick);
		minecraft.f_91060_.renderLevel(mainCamera, partialTick);
	}
}
