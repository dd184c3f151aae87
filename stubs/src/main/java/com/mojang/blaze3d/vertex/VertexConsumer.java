// Stand-in for Minecraft 1.20.1 (Forge 47): what vertices are written to, element by element; not the game's code.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
	VertexConsumer m_5483_(double x, double y, double z); // vertex

	VertexConsumer m_6122_(int r, int g, int b, int a); // color

	VertexConsumer m_7421_(float u, float v); // uv

	VertexConsumer m_86008_(int overlay); // overlayCoords

	VertexConsumer m_85969_(int light); // uv2

	VertexConsumer m_5601_(float x, float y, float z); // normal

	void m_5752_(); // endVertex

	default VertexConsumer m_85950_(float r, float g, float b, float a) { // color
		return m_6122_((int) (r * 255.0F), (int) (g * 255.0F), (int) (b * 255.0F), (int) (a * 255.0F));
	}

	default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) { // vertex
		Vector4f v = pose.transform(new Vector4f(x, y, z, 1.0F));
		return m_5483_(v.x(), v.y(), v.z());
	}

	default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) { // normal
		Vector3f n = normal.transform(new Vector3f(x, y, z));
		return m_5601_(n.x(), n.y(), n.z());
	}
}
