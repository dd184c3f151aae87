/*
 * On the client, registers the layer definitions of three entity models, pairing each model's
 * LAYER_LOCATION with its createBodyLayer method.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.client.model.Modelarrowoffate;
import net.calneza.thecosmicspokespersons.client.model.Modelcube;
import net.calneza.thecosmicspokespersons.client.model.Modelsword;

/**
 * Dist.CLIENT keeps this class from loading on dedicated servers. The MOD bus is where Forge posts
 * RegisterLayerDefinitions before renderers bake their layers, so a renderer that asks for a
 * location not listed here finds no model.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheCosmicSpokespersonsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelarrowoffate.LAYER_LOCATION, Modelarrowoffate::createBodyLayer);
		event.registerLayerDefinition(Modelcube.LAYER_LOCATION, Modelcube::createBodyLayer);
		event.registerLayerDefinition(Modelsword.LAYER_LOCATION, Modelsword::createBodyLayer);
	}
}
