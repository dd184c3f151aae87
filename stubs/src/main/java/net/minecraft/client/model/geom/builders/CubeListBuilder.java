// Stand-in for Minecraft 1.20.1 (Forge 47): the cubes of a model part, each with its texture offset and mirroring;
// not the game's code.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
	private final List<Box> boxes = new ArrayList<>();
	private int texU, texV;
	private boolean mirror;

	private record Box(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow, boolean mirror) {
	}

	public static CubeListBuilder m_171558_() { // create
		return new CubeListBuilder();
	}

	public CubeListBuilder m_171514_(int u, int v) { // texOffs
		texU = u;
		texV = v;
		return this;
	}

	public CubeListBuilder m_171480_() { // mirror
		return m_171555_(true);
	}

	public CubeListBuilder m_171555_(boolean mirror) { // mirror
		this.mirror = mirror;
		return this;
	}

	public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) { // addBox
		boxes.add(new Box(texU, texV, x, y, z, width, height, depth, deformation.grow(), mirror));
		return this;
	}

	List<ModelPart.Cube> bake(int textureWidth, int textureHeight) {
		return boxes.stream().map(b -> new ModelPart.Cube(b.texU, b.texV, b.x, b.y, b.z, b.width, b.height, b.depth, b.grow, b.mirror, textureWidth, textureHeight)).toList();
	}
}
