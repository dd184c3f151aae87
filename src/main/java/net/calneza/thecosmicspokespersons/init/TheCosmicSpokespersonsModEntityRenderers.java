/*
 * Registers, on the client only, a renderer factory for each of the 23 entity types declared in
 * TheCosmicSpokespersonsModEntities, plus one block entity renderer. Forge calls
 * registerEntityRenderers during the RegisterRenderers event. Each line pairs a RegistryObject's
 * value with a constructor reference that Forge invokes with a renderer context to build the
 * renderer.
 */
package net.calneza.thecosmicspokespersons.init;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.block.renderer.JumpOutOfTheUniverseTeleporterTileRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.AntimatterBallRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.ApieceofsnakeRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.ArrowOfFateRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.BowOfFateRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.CsdyRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.DebrisRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.DirectionalSpaceTearingRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.ErrorRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.FuturePhantomRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.GuardianofcausalityRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.HuangchecheRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.HyperCubeRenderTestRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.LightningAttackRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.MegaErrorRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.NeutronColumnRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.PhysicsTestRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.QuakeentityRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.RulesReshapeRegionRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.SpatialFragmentRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.SwordSRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.SwordSlashRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.TheLordOfTheUniverseRenderer;
import net.calneza.thecosmicspokespersons.client.renderer.UpblockRenderer;

/**
 * value = Dist.CLIENT keeps this class from being subscribed on a dedicated server, where the
 * client renderer classes it imports are not available.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class TheCosmicSpokespersonsModEntityRenderers {
	/**
	 * This event fires after entity types and block entity types are registered, so every .get()
	 * below returns a value. The list also covers SWORD_S and ARROW_OF_FATE, which have no
	 * attribute entry in the entities class.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each constructor reference must accept the context Forge passes in. The RegistryObject's
		// generic type ties each renderer to its own entity class, so a renderer paired with the
		// wrong field fails to compile rather than failing at run time.
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.APIECEOFSNAKE.get(), ApieceofsnakeRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.UPBLOCK.get(), UpblockRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get(), LightningAttackRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.QUAKEENTITY.get(), QuakeentityRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.GUARDIANOFCAUSALITY.get(), GuardianofcausalityRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.SWORD_SLASH.get(), SwordSlashRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.SWORD_S.get(), SwordSRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.BOW_OF_FATE.get(), BowOfFateRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.HUANGCHECHE.get(), HuangchecheRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.ARROW_OF_FATE.get(), ArrowOfFateRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.NEUTRON_COLUMN.get(), NeutronColumnRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.SPATIAL_FRAGMENT.get(), SpatialFragmentRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.HYPER_CUBE_RENDER_TEST.get(), HyperCubeRenderTestRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.FUTURE_PHANTOM.get(), FuturePhantomRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.PHYSICS_TEST.get(), PhysicsTestRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.ERROR.get(), ErrorRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.THE_LORD_OF_THE_UNIVERSE.get(), TheLordOfTheUniverseRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.MEGA_ERROR.get(), MegaErrorRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.RULES_RESHAPE_REGION.get(), RulesReshapeRegionRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.ANTIMATTER_BALL.get(), AntimatterBallRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.CSDY.get(), CsdyRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.DIRECTIONAL_SPACE_TEARING.get(), DirectionalSpaceTearingRenderer::new);
		event.registerEntityRenderer(TheCosmicSpokespersonsModEntities.DEBRIS.get(), DebrisRenderer::new);
		// Unlike the entity lines, this factory ignores its context argument and creates a
		// JumpOutOfTheUniverseTeleporterTileRenderer with the no-argument constructor each time
		// Forge calls it. Its block entity type comes from TheCosmicSpokespersonsModBlockEntities
		// rather than the entities class.
		event.registerBlockEntityRenderer(TheCosmicSpokespersonsModBlockEntities.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get(), context -> new JumpOutOfTheUniverseTeleporterTileRenderer());
	}
}
