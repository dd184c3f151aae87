// Stand-in for Minecraft 1.20.1 (Forge 47): the elements of a vertex, by their shader attribute names, and the
// primitive modes; not the game's code.
package com.mojang.blaze3d.vertex;

import java.util.List;

public class VertexFormat {
	private final List<String> elements;

	public VertexFormat(String... elements) {
		this.elements = List.of(elements);
	}

	/** The attribute names, in order (Position, UV0, Color, UV1, UV2, Normal). */
	public List<String> elements() {
		return elements;
	}

	public enum Mode {
		TRIANGLES,
		QUADS
	}
}
