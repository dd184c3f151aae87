// Stand-in for Minecraft 1.20.1 (Forge 47): a player (inventory, abilities, cooldowns), ticked with Forge's
// player tick events; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

import java.util.UUID;

public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	/** The menu open now; null when only the player's own inventory is. */
	public AbstractContainerMenu f_36096_; // containerMenu

	public Player(Level level, String name, UUID uuid) {
		super(EntityType.f_20532_, level);
		this.name = name;
		this.f_19820_ = uuid;
	}

	public static AttributeSupplier.Builder m_36340_() { // createAttributes
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1);
	}

	public Inventory m_150109_() { // getInventory
		return inventory;
	}

	public Abilities m_150110_() { // getAbilities
		return abilities;
	}

	public ItemCooldowns m_36335_() { // getCooldowns
		return cooldowns;
	}

	@Override
	public Component m_7755_() { // getName
		return Component.m_237113_(name);
	}

	/** Creative players take no damage but from falling out of the world. */
	@Override
	public boolean m_6673_(DamageSource source) { // isInvulnerableTo
		// The game's bypass tag also lets /kill through, not only falling out of the world.
		return super.m_6673_(source) || abilities.f_35934_ && !source.m_276093_(DamageTypes.f_268724_);
	}

	public abstract boolean m_5833_(); // isSpectator

	public abstract boolean m_7500_(); // isCreative

	/**
	 * This is empty here; the game shows the message in chat or on the action bar.
	 */
	public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
	}

	public void m_6885_() { // onUpdateAbilities
	}

	@Override
	public ItemStack m_21205_() { // getMainHandItem
		return inventory.m_36056_();
	}

	@Override
	public ItemStack m_21206_() { // getOffhandItem
		return inventory.f_35976_.get(0);
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) { // setItemInHand
		if (hand == InteractionHand.MAIN_HAND)
			inventory.f_35974_.set(inventory.f_35977_, stack);
		else
			inventory.f_35976_.set(0, stack);
	}

	/** A melee hit on the target with the attack damage; when it lands on a living target, the held item acts on it. */
	public void m_5706_(Entity target) { // attack
		// There are no crits, sweep, knockback or enchantment bonus, all of which the game's
		// attack adds.
		float damage = (float) m_21051_(Attributes.f_22281_).m_22135_();
		DamageSource source = new DamageSource(m_9236_().m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268464_), this);
		if (target.m_6469_(source, damage) && target instanceof LivingEntity living)
			m_21205_().m_41640_(living, this);
	}

	/** A swing of the hand; Forge lets the held item take it first. The swing itself is only drawn. */
	public void m_6674_(InteractionHand hand) { // swing
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_())
			stack.onEntitySwing(this);
	}

	/** The inventory ticks with the player's movement step. */
	@Override
	public void m_8107_() { // aiStep
		super.m_8107_();
		inventory.m_36068_();
	}

	@Override
	public void m_8119_() { // tick
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		cooldowns.m_41518_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}

	@Override
	protected void m_7380_(CompoundTag tag) { // addAdditionalSaveData
		super.m_7380_(tag);
		tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
		tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) { // readAdditionalSaveData
		super.m_7378_(tag);
		inventory.m_36035_(tag.m_128437_("Inventory", 10));
		inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
	}
}
