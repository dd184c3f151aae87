/*
 * On each player login, and from any caller of execute(Entity), it gives a one-time item when the
 * player's intworld flag is set. If the TEXT_WHEN_ENTERING_THE_WORLD config value is true, it then
 * sends eight chat lines. The login handler and the public overload both lead into the private
 * execute; the overload passes a null event, which the body never reads.
 */
package net.calneza.thecosmicspokespersons.procedures;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.ItemHandlerHelper;
import net.calneza.thecosmicspokespersons.configuration.ConfigSConfiguration;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

@Mod.EventBusSubscriber
public class InworldProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, orElse builds a fresh PlayerVariables whose default intworld
		// decides. When the flag is true it is cleared and synced right after the gift, so the
		// next login skips the gift.
		if ((entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new TheCosmicSpokespersonsModVariables.PlayerVariables()).intworld)) {
			if (entity instanceof Player _player) {
				// A one-item stack of Blocks.f_50016_. giveItemToPlayer inserts it into the
				// inventory or drops it when there is no room.
				ItemStack _setstack = new ItemStack(Blocks.f_50016_).m_41777_();
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			boolean _setval = (false);
			entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.intworld = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The keys text.readme1 to text.readme8 are sent in that order, each only when m_5776_
		// returns false. Each key is resolved with getString where this code runs, and the
		// resulting string is sent as literal text.
		if ((ConfigSConfiguration.TEXT_WHEN_ENTERING_THE_WORLD.get())) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme1").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme2").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme3").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme4").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme5").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme6").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme7").getString()), false);
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(Component.m_237115_("text.readme8").getString()), false);
		}
	}
}
