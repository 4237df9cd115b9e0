// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** 36 slots, 0 to 8 the hotbar, field_70461_c the selected one. */
public class InventoryPlayer implements IInventory {
	public final ItemStack[] field_70462_a = new ItemStack[36];
	public int field_70461_c;
	public final EntityPlayer field_70458_d;

	public InventoryPlayer(EntityPlayer player) { field_70458_d = player; }

	public ItemStack func_70448_g() { return field_70462_a[field_70461_c]; }

	/**
	 * Counts the 36 main slots only; Minecraft adds the four armor slots, giving 40.
	 */
	@Override
	public int func_70302_i_() { return field_70462_a.length; }
	@Override
	public ItemStack func_70301_a(int index) { return field_70462_a[index]; }
	@Override
	public void func_70299_a(int index, ItemStack stack) { field_70462_a[index] = stack; }

	@Override
	public ItemStack func_70298_a(int index, int amount) {
		ItemStack stack = field_70462_a[index];
		if (stack == null) return null;
		ItemStack part = stack.func_77979_a(amount);
		if (stack.field_77994_a == 0) field_70462_a[index] = null;
		return part;
	}

	/**
	 * Always null here, leaving the slot as it is; Minecraft returns the stack and empties the
	 * slot.
	 */
	@Override
	public ItemStack func_70304_b(int index) { return null; }
	@Override
	public String func_145825_b() { return "container.inventory"; }
	@Override
	public boolean func_145818_k_() { return false; }
	@Override
	public int func_70297_j_() { return 64; }
	@Override
	public void func_70296_d() {}
	@Override
	public boolean func_70300_a(EntityPlayer player) { return true; }
	@Override
	public void func_70295_k_() {}
	@Override
	public void func_70305_f() {}
	@Override
	public boolean func_94041_b(int index, ItemStack stack) { return true; }
}
