// Stand-in for Minecraft 1.20.1 (Forge 47): a vertex buffer being built. It checks what the game's would (begun
// once, each vertex complete for its format) and discards the vertices; not the game's code.
package com.mojang.blaze3d.vertex;

public class BufferBuilder implements VertexConsumer {
	private VertexFormat format;
	/** The elements of the format given to this vertex so far, a bit each. */
	private int vertex;

	public void m_166779_(VertexFormat.Mode mode, VertexFormat format) { // begin
		if (this.format != null)
			throw new IllegalStateException("Already building!");
		this.format = format;
	}

	public boolean building() {
		return format != null;
	}

	/** Ends the batch: its vertices are discarded, as drawing is not rebuilt. */
	public void end() {
		if (format == null)
			throw new IllegalStateException("Not building!");
		format = null;
	}

	private VertexConsumer put(String element) {
		if (format == null)
			throw new IllegalStateException("Not building!");
		// Elements count in any order here; the game's takes them only in the format's order.
		int index = format.elements().indexOf(element);
		if (index >= 0)
			vertex |= 1 << index;
		return this;
	}

	@Override
	public VertexConsumer m_5483_(double x, double y, double z) { // vertex
		return put("Position");
	}

	@Override
	public VertexConsumer m_6122_(int r, int g, int b, int a) { // color
		return put("Color");
	}

	@Override
	public VertexConsumer m_7421_(float u, float v) { // uv
		return put("UV0");
	}

	@Override
	public VertexConsumer m_86008_(int overlay) { // overlayCoords
		return put("UV1");
	}

	@Override
	public VertexConsumer m_85969_(int light) { // uv2
		return put("UV2");
	}

	@Override
	public VertexConsumer m_5601_(float x, float y, float z) { // normal
		return put("Normal");
	}

	@Override
	public void m_5752_() { // endVertex
		if (format == null)
			throw new IllegalStateException("Not building!");
		if (vertex != (1 << format.elements().size()) - 1)
			throw new IllegalStateException("Not filled all elements of the vertex: " + format.elements());
		vertex = 0;
	}
}
