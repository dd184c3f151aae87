/*
 * Decays each player's shaketime once per tick. A positive value is divided by 1.2, and anything
 * at or below 0.05 is set to 0. Reads use orElse with a fresh PlayerVariables, so an entity
 * without the capability reads that object's value while the ifPresent writes do nothing. Starting
 * from 100, the value falls to about 0.047 after 42 divisions (1.2^42 is about 2115) and is zeroed
 * on that same tick.
 */
package net.calneza.thecosmicspokespersons.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

@Mod.EventBusSubscriber
public class ShaketineProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent fires in both the START and END phases. Acting only on END keeps the
		// decay at one division per tick instead of two.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	/**
	 * Entry point for callers that have no event. It passes null to the shared body, which never
	 * reads the event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TheCosmicSpokespersonsModVariables.PlayerVariables())).shaketime > 0) {
			{
				double _setval = (entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TheCosmicSpokespersonsModVariables.PlayerVariables())).shaketime / 1.2;
				entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.shaketime = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// This check runs after the division in the same call, so a value that drops to 0.05 or
		// below is zeroed on that tick. It also catches zero and negative values.
		if ((entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TheCosmicSpokespersonsModVariables.PlayerVariables())).shaketime <= 0.05) {
			{
				double _setval = 0;
				entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.shaketime = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
