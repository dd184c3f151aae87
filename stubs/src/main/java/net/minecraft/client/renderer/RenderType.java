// Stand-in for Minecraft 1.20.1 (Forge 47): how a batch of vertices is drawn: its vertex format and primitive mode,
// and the state it sets up around the draw (its shards). The types of the game that the mod names keep only their
// format, mode and textures (the game's own shaders are not part of the stand-in). Not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RenderType extends RenderStateShard {
	private static final Map<String, RenderType> TEXTURED = new HashMap<>();
	/**
	 * In the game these types also set their shader, transparency and other state; here they set
	 * up none.
	 */
	private static final RenderType LIGHTNING = new RenderType("lightning", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, CompositeState.m_110628_().m_110691_(false));
	private static final RenderType LINES = new RenderType("lines", DefaultVertexFormat.POSITION_COLOR_NORMAL, VertexFormat.Mode.LINES, CompositeState.m_110628_().m_110691_(false));
	private static final RenderType LINE_STRIP = new RenderType("line_strip", DefaultVertexFormat.POSITION_COLOR_NORMAL, VertexFormat.Mode.LINE_STRIP, CompositeState.m_110628_().m_110691_(false));
	private static final RenderType GUI = new RenderType("gui", DefaultVertexFormat.POSITION_COLOR, VertexFormat.Mode.QUADS, CompositeState.m_110628_().m_110691_(false));
	private final VertexFormat format;
	private final VertexFormat.Mode mode;
	private final CompositeState state;

	private RenderType(String name, VertexFormat format, VertexFormat.Mode mode, CompositeState state) {
		super(name, () -> state.shards.forEach(RenderStateShard::m_110185_), () -> state.shards.forEach(RenderStateShard::m_110188_));
		this.format = format;
		this.mode = mode;
		this.state = state;
	}

	/** bufferSize, affectsCrumbling and sortOnUpload tune the game's drawing, which is not rebuilt. */
	public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) { // create
		return new RenderType(name, format, mode, state);
	}

	/** An entity type of one texture, one per texture as in the game. */
	private static RenderType textured(String name, ResourceLocation texture) {
		return TEXTURED.computeIfAbsent(name + "/" + texture, key -> new RenderType(name, DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS,
				CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(true)));
	}

	public static RenderType m_110473_(ResourceLocation texture) { // entityTranslucent
		return textured("entity_translucent", texture);
	}

	public static RenderType m_110488_(ResourceLocation texture) { // eyes
		return textured("eyes", texture);
	}

	public static RenderType m_110467_(ResourceLocation texture) { // itemEntityTranslucentCull
		return textured("item_entity_translucent_cull", texture);
	}

	/** A new type each call, as its texture offset (u, v) is part of it; the texture matrix is not rebuilt. */
	public static RenderType m_110436_(ResourceLocation texture, float u, float v) { // energySwirl
		return new RenderType("energy_swirl", DefaultVertexFormat.NEW_ENTITY, VertexFormat.Mode.QUADS,
				CompositeState.m_110628_().m_173290_(new TextureStateShard(texture, false, false)).m_110691_(false));
	}

	public static RenderType m_110502_() { // lightning
		return LIGHTNING;
	}

	public static RenderType m_110504_() { // lines
		return LINES;
	}

	public static RenderType m_173247_() { // lineStrip
		return LINE_STRIP;
	}

	/** The GUI's coloured quads (fills, and the stand-in's glyph boxes). */
	public static RenderType m_285907_() { // gui
		return GUI;
	}

	public void begin(BufferBuilder builder) {
		builder.m_166779_(mode, format);
	}

	/** Draws the batch: the state is set up, the buffer ends (its vertices are discarded), the state is cleared. */
	public void draw(BufferBuilder builder) {
		m_110185_();
		builder.end();
		m_110188_();
	}

	@Override
	public String toString() {
		return "RenderType[" + name + ":" + state + "]";
	}

	public static final class CompositeState {
		private final List<RenderStateShard> shards;

		private CompositeState(List<RenderStateShard> shards) {
			this.shards = shards;
		}

		public static CompositeStateBuilder m_110628_() { // builder
			return new CompositeStateBuilder();
		}

		@Override
		public String toString() {
			return "CompositeState" + shards;
		}

		public static class CompositeStateBuilder {
			private ShaderStateShard shader;
			private EmptyTextureStateShard texture;
			private TransparencyStateShard transparency;

			public CompositeStateBuilder m_173292_(ShaderStateShard shader) { // setShaderState
				this.shader = shader;
				return this;
			}

			public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) { // setTextureState
				this.texture = texture;
				return this;
			}

			public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) { // setTransparencyState
				this.transparency = transparency;
				return this;
			}

			/** outline: whether the glowing outline pass draws it too, which is not rebuilt. */
			public CompositeState m_110691_(boolean outline) { // createCompositeState
				List<RenderStateShard> shards = new ArrayList<>();
				for (RenderStateShard shard : new RenderStateShard[] {shader, texture, transparency})
					if (shard != null)
						shards.add(shard);
				return new CompositeState(shards);
			}
		}
	}
}
