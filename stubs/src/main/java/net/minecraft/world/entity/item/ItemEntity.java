// Stand-in for Minecraft 1.20.1 (Forge 47): an item stack lying in the world, not the game's code.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.f_41583_;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.f_20461_, level);
		m_6034_(x, y, z);
		this.item = stack;
	}

	public ItemStack m_32055_() { // getItem
		return item;
	}

	public void m_32045_(ItemStack stack) { // setItem
		this.item = stack;
	}

	public void m_32010_(int ticks) { // setPickUpDelay
		this.pickupDelay = ticks;
	}

	/** Falls, and goes into the inventory of a player who touches it once its pickup delay is over. */
	@Override
	public void m_8119_() { // tick
		super.m_8119_();
		if (item.m_41619_()) {
			m_146870_();
			return;
		}
		// No age is kept, so unlike the game the item never despawns after 6000 ticks.
		if (pickupDelay > 0)
			pickupDelay--;
		if (!m_20068_())
			m_20256_(m_20184_().m_82520_(0, -0.04, 0));
		m_6478_(MoverType.SELF, m_20184_());
		// Slows by 0.98 everywhere; the game also applies block friction on the ground.
		m_20256_(m_20184_().m_82490_(0.98));
		if (m_9236_().m_5776_() || pickupDelay > 0)
			return;
		for (Player player : m_9236_().m_6443_(Player.class, m_20191_().m_82377_(1, 0.5, 1), Player::m_6084_)) {
			player.m_150109_().m_36054_(item);
			if (item.m_41619_()) {
				m_146870_();
				return;
			}
		}
	}

	@Override
	protected void m_8097_() {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128365_("Item", item.m_41739_(new CompoundTag()));
		tag.m_128405_("PickupDelay", pickupDelay);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		item = ItemStack.m_41712_(tag.m_128469_("Item"));
		pickupDelay = tag.m_128451_("PickupDelay");
	}
}
