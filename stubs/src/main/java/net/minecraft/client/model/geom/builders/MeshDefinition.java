// Stand-in for Minecraft 1.20.1 (Forge 47): a Java model's tree of parts, from its root; not the game's code.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
	private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.ZERO);

	public PartDefinition m_171576_() { // getRoot
		return root;
	}
}
