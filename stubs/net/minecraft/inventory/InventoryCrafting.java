// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** A crafting grid of field_70464_b by field_70465_c cells, row by row. */
public class InventoryCrafting {
	public final int field_70464_b, field_70465_c;
	private final ItemStack[] stacks;

	public InventoryCrafting(Container container, int width, int height) {
		field_70464_b = width;
		field_70465_c = height;
		stacks = new ItemStack[width * height];
	}

	public int func_70302_i_() { return stacks.length; }
	public ItemStack func_70301_a(int index) { return index < stacks.length ? stacks[index] : null; }
	public void func_70299_a(int index, ItemStack stack) { stacks[index] = stack; }
}
