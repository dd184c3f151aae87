// Stand-in for Minecraft 1.20.1 (Forge 47): a piece of render state that a render type sets up before its batch is
// drawn and clears after (blending, shader, textures); not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public abstract class RenderStateShard {
	protected final String name;
	private final Runnable setupState;
	private final Runnable clearState;

	public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
		this.name = name;
		this.setupState = setupState;
		this.clearState = clearState;
	}

	public void m_110185_() { // setupRenderState
		setupState.run();
	}

	public void m_110188_() { // clearRenderState
		clearState.run();
	}

	@Override
	public String toString() {
		return name;
	}

	public static class TransparencyStateShard extends RenderStateShard {
		public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
			super(name, setupState, clearState);
		}
	}

	public static class ShaderStateShard extends RenderStateShard {
		public ShaderStateShard(Supplier<ShaderInstance> shader) {
			super("shader", () -> RenderSystem.setShader(shader), () -> {
			});
		}
	}

	/** The textures bound to the shader's samplers, in order. */
	public static class EmptyTextureStateShard extends RenderStateShard {
		private final List<ResourceLocation> textures;

		EmptyTextureStateShard(List<ResourceLocation> textures) {
			super("texture", () -> {
				for (int i = 0; i < textures.size(); i++)
					RenderSystem.setShaderTexture(i, textures.get(i));
			}, () -> {
			});
			this.textures = textures;
		}

		@Override
		public String toString() {
			return name + textures;
		}
	}

	public static class TextureStateShard extends EmptyTextureStateShard {
		public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
			// The blur and mipmap flags are ignored in this stub, unlike the game, which sets the
			// texture's filtering from them before binding it.
			super(List.of(texture));
		}
	}

	public static class MultiTextureStateShard extends EmptyTextureStateShard {
		MultiTextureStateShard(List<ResourceLocation> textures) {
			super(textures);
		}

		public static class Builder {
			private final List<ResourceLocation> textures = new ArrayList<>();

			public Builder m_173132_(ResourceLocation texture, boolean blur, boolean mipmap) { // add
				// Only the texture is kept, and blur and mipmap are dropped, unlike the game's
				// builder, which filters each texture by them.
				textures.add(texture);
				return this;
			}

			public MultiTextureStateShard m_173131_() { // build
				return new MultiTextureStateShard(List.copyOf(textures));
			}
		}
	}
}
