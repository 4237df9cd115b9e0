// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A pattern of width by height stacks (null for an empty cell), anywhere in the grid, or mirrored. */
public class ShapedRecipes implements IRecipe {
	private final int width, height;
	private final ItemStack[] items;
	private final ItemStack output;

	public ShapedRecipes(int width, int height, ItemStack[] items, ItemStack output) {
		this.width = width;
		this.height = height;
		this.items = items;
		this.output = output;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) {
		for (int dx = 0; dx <= grid.field_70464_b - width; dx++) {
			for (int dy = 0; dy <= grid.field_70465_c - height; dy++) {
				if (fits(grid, dx, dy, false) || fits(grid, dx, dy, true)) return true;
			}
		}
		return false;
	}

	private boolean fits(InventoryCrafting grid, int dx, int dy, boolean mirror) {
		for (int x = 0; x < grid.field_70464_b; x++) {
			for (int y = 0; y < grid.field_70465_c; y++) {
				int px = x - dx, py = y - dy;
				ItemStack need = px >= 0 && py >= 0 && px < width && py < height ? items[(mirror ? width - 1 - px : px) + py * width] : null;
				ItemStack have = grid.func_70301_a(x + y * grid.field_70464_b);
				if (need == null ? have != null : !need.func_77969_a(have)) return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) { return output.func_77946_l(); }
	@Override
	public int func_77570_a() { return width * height; }
	@Override
	public ItemStack func_77571_b() { return output; }
}
