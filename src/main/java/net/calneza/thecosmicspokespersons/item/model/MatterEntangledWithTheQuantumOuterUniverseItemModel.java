/*
 * Gives GeckoLib the swordslash geometry and animation for
 * MatterEntangledWithTheQuantumOuterUniverseItem, the same files CauseAndEffectItemModel and
 * TheErrorItemModel use; only the mewtqou texture is its own.
 */
package net.calneza.thecosmicspokespersons.item.model;

import net.minecraft.resources.ResourceLocation;
import net.calneza.thecosmicspokespersons.item.MatterEntangledWithTheQuantumOuterUniverseItem;

import software.bernie.geckolib.model.GeoModel;

public class MatterEntangledWithTheQuantumOuterUniverseItemModel extends GeoModel<MatterEntangledWithTheQuantumOuterUniverseItem> {
	@Override
	public ResourceLocation getAnimationResource(MatterEntangledWithTheQuantumOuterUniverseItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "animations/swordslash.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MatterEntangledWithTheQuantumOuterUniverseItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "geo/swordslash.geo.json");
	}

	/**
	 * The renderer's item render draws its own cubes from other textures and does not read these
	 * paths directly.
	 */
	@Override
	public ResourceLocation getTextureResource(MatterEntangledWithTheQuantumOuterUniverseItem animatable) {
		return new ResourceLocation("the_cosmic_spokespersons", "textures/item/mewtqou.png");
	}

}
