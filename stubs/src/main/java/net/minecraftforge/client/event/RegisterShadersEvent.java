// Stand-in for Minecraft 1.20.1 (Forge 47): the mod-bus event where mods add their core shaders when the client
// loads its shaders; not Forge's code.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.server.packs.resources.ResourceProvider;
import net.minecraftforge.eventbus.api.Event;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class RegisterShadersEvent extends Event {
	private final ResourceProvider resourceProvider;
	private final List<Map.Entry<ShaderInstance, Consumer<ShaderInstance>>> shaders;

	public RegisterShadersEvent(ResourceProvider resourceProvider, List<Map.Entry<ShaderInstance, Consumer<ShaderInstance>>> shaders) {
		this.resourceProvider = resourceProvider;
		this.shaders = shaders;
	}

	public ResourceProvider getResourceProvider() {
		return resourceProvider;
	}

	/** The shader is kept with the client's, and handed to onLoaded once all are loaded. */
	public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) {
		shaders.add(Map.entry(shader, onLoaded));
	}
}
