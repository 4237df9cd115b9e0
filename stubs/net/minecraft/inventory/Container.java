// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public List field_75151_b = new ArrayList();

	@SuppressWarnings("unchecked")
	protected Slot func_75146_a(Slot slot) {
		slot.field_75222_d = field_75151_b.size();
		field_75151_b.add(slot);
		return slot;
	}

	public abstract boolean func_75145_c(EntityPlayer player);
	public void func_75134_a(EntityPlayer player) {}
	public void func_75130_a(IInventory inventory) {}
	public ItemStack func_82846_b(EntityPlayer player, int index) { return null; }

	/**
	 * Moves the stack into slots start to end-1 (backwards when reverse): first onto stacks of the
	 * same item, damage and tag, then into empty slots. True when any of it moved.
	 */
	protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int i = 0; i < end - start && stack.field_77994_a > 0; i++) {
				Slot slot = (Slot) field_75151_b.get(reverse ? end - 1 - i : start + i);
				ItemStack held = slot.func_75211_c();
				int max = Math.min(stack.func_77976_d(), slot.func_75219_a());
				boolean same = held != null && held.func_77969_a(stack) && (held.func_77978_p() == null ? stack.func_77978_p() == null : held.func_77978_p().equals(stack.func_77978_p()));
				int n = pass == 0 && same ? Math.min(stack.field_77994_a, max - held.field_77994_a) : pass == 1 && held == null ? Math.min(stack.field_77994_a, max) : 0;
				if (n <= 0) continue;
				if (held == null) {
					held = stack.func_77946_l();
					held.field_77994_a = 0;
				}
				held.field_77994_a += n;
				stack.field_77994_a -= n;
				slot.func_75215_d(held);
				moved = true;
			}
		}
		return moved;
	}
}
