// Stand-in for Minecraft 1.20.1 (Forge 47): a player's 36 slots, armour and offhand; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Inventory {
	public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_)); // items
	public final List<ItemStack> f_35975_ = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_)); // armor
	public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_)); // offhand
	public int f_35977_; // selected
	public final Player f_35978_; // player

	public Inventory(Player player) {
		this.f_35978_ = player;
	}

	/** Each stack ticks; its slot is counted within its part (items, armour, offhand), as the game does. */
	public void m_36068_() { // tick
		for (List<ItemStack> part : List.of(f_35974_, f_35975_, f_35976_))
			for (int i = 0; i < part.size(); i++)
				if (!part.get(i).m_41619_())
					part.get(i).m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
	}

	public ItemStack m_36056_() { // getSelected
		return f_35974_.get(f_35977_);
	}

	public int m_6643_() { // getContainerSize
		return 41;
	}

	private List<ItemStack> listOf(int[] slot) {
		if (slot[0] < 36)
			return f_35974_;
		slot[0] -= 36;
		if (slot[0] < 4)
			return f_35975_;
		slot[0] -= 4;
		return f_35976_;
	}

	public ItemStack m_8020_(int slot) { // getItem
		int[] s = {slot};
		return listOf(s).get(s[0]);
	}

	public void m_6836_(int slot, ItemStack stack) { // setItem
		int[] s = {slot};
		listOf(s).set(s[0], stack);
	}

	/** Merges into matching stacks, then fills empty slots; the stack keeps what didn't fit. */
	public boolean m_36054_(ItemStack stack) { // add
		if (stack.m_41619_())
			return false;
		// Merges into the 36 main slots in order only; the game tries the selected slot and the
		// offhand first.
		for (int i = 0; i < 36 && stack.m_41613_() > 0; i++) {
			ItemStack slot = f_35974_.get(i);
			if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
				int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
				slot.m_41769_(moved);
				stack.m_41774_(moved);
			}
		}
		for (int i = 0; i < 36 && stack.m_41613_() > 0; i++) {
			if (f_35974_.get(i).m_41619_()) {
				ItemStack put = stack.m_41777_();
				put.m_41764_(Math.min(stack.m_41613_(), stack.m_41741_()));
				f_35974_.set(i, put);
				stack.m_41774_(put.m_41613_());
			}
		}
		// True only if all of the stack fit; the game returns true once any part was taken, and in
		// creative mode it takes the whole stack.
		return stack.m_41613_() <= 0;
	}

	public int m_18947_(net.minecraft.world.item.Item item) { // countItem
		int n = 0;
		for (int i = 0; i < m_6643_(); i++)
			if (m_8020_(i).m_41720_() == item)
				n += m_8020_(i).m_41613_();
		return n;
	}

	public ListTag m_36026_(ListTag out) { // save
		for (int i = 0; i < m_6643_(); i++) {
			if (!m_8020_(i).m_41619_()) {
				CompoundTag tag = m_8020_(i).m_41739_(new CompoundTag());
				// Slots are written as 0 to 40 here; the game writes armour as 100 to 103 and the
				// offhand as 150.
				tag.m_128344_("Slot", (byte) i);
				out.add(tag);
			}
		}
		return out;
	}

	public void m_36035_(ListTag in) { // load
		for (int i = 0; i < m_6643_(); i++)
			m_6836_(i, ItemStack.f_41583_);
		for (int i = 0; i < in.size(); i++) {
			CompoundTag tag = in.m_128728_(i);
			m_6836_(tag.m_128445_("Slot") & 255, ItemStack.m_41712_(tag));
		}
	}
}
