// Stand-in for Minecraft 1.20.1 (Forge 47): makes the renderer of a kind of entity, with what renderers are made
// from (the baked Java model layers); not the game's code.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		private final EntityModelSet models;

		/**
		 * Only the model set is carried, unlike the game's context.
		 */
		public Context(EntityModelSet models) {
			this.models = models;
		}

		public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
			return models.bakeLayer(layer);
		}
	}
}
