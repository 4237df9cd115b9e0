// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Each listed stack once, in any cells, and nothing else. */
public class ShapelessRecipes implements IRecipe {
	private ItemStack field_77580_a;
	public final List field_77579_b;

	public ShapelessRecipes(ItemStack output, List items) {
		field_77580_a = output;
		field_77579_b = items;
	}

	@Override
	public boolean func_77569_a(InventoryCrafting grid, World world) {
		List<Object> needed = new ArrayList<Object>(field_77579_b);
		for (int i = 0; i < grid.func_70302_i_(); i++) {
			ItemStack have = grid.func_70301_a(i);
			if (have == null) continue;
			boolean found = false;
			for (int n = 0; n < needed.size() && !found; n++) {
				if (((ItemStack) needed.get(n)).func_77969_a(have)) found = needed.remove(n) != null;
			}
			if (!found) return false;
		}
		return needed.isEmpty();
	}

	@Override
	public ItemStack func_77572_b(InventoryCrafting grid) { return field_77580_a.func_77946_l(); }
	@Override
	public int func_77570_a() { return field_77579_b.size(); }
	@Override
	public ItemStack func_77571_b() { return field_77580_a; }
}
