// Stand-in for Minecraft 1.20.1 (Forge 47): gives the vertex buffer of a render type; not the game's code.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.LinkedHashMap;
import java.util.Map;

public interface MultiBufferSource {
	VertexConsumer m_6299_(RenderType type); // getBuffer

	/** The frame's buffers: one per render type, begun when first asked for, drawn (and so discarded) at the end of the batch. */
	class BufferSource implements MultiBufferSource {
		private final Map<RenderType, BufferBuilder> builders = new LinkedHashMap<>();

		@Override
		public VertexConsumer m_6299_(RenderType type) {
			// Every render type keeps its own builder here; the game shares one builder among
			// non-fixed types.
			BufferBuilder builder = builders.computeIfAbsent(type, t -> new BufferBuilder());
			if (!builder.building())
				type.begin(builder);
			return builder;
		}

		public void endBatch() {
			builders.forEach((type, builder) -> type.draw(builder));
			builders.clear();
		}
	}
}
