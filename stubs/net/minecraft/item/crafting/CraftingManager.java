// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class CraftingManager {
	private static final CraftingManager instance = new CraftingManager();
	private final List recipes = new ArrayList();

	public static CraftingManager func_77594_a() { return instance; }
	public List func_77592_b() { return recipes; }

	/** Rows of the pattern, then pairs of a character and its item, block or stack. */
	@SuppressWarnings("unchecked")
	public ShapedRecipes func_92103_a(ItemStack output, Object... args) {
		List<String> rows = new ArrayList<String>();
		int i = 0;
		while (args[i] instanceof String) rows.add((String) args[i++]);
		Map<Character, ItemStack> keys = new HashMap<Character, ItemStack>();
		for (; i < args.length; i += 2) keys.put((Character) args[i], stackOf(args[i + 1]));
		int width = 0;
		for (String row : rows) width = Math.max(width, row.length());
		ItemStack[] items = new ItemStack[width * rows.size()];
		for (int y = 0; y < rows.size(); y++) {
			for (int x = 0; x < rows.get(y).length(); x++) items[x + y * width] = keys.get(rows.get(y).charAt(x));
		}
		ShapedRecipes recipe = new ShapedRecipes(width, rows.size(), items, output);
		recipes.add(recipe);
		return recipe;
	}

	@SuppressWarnings("unchecked")
	public void func_77596_b(ItemStack output, Object... args) {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (Object arg : args) items.add(stackOf(arg));
		recipes.add(new ShapelessRecipes(output, items));
	}

	/** The result of the first recipe the grid matches, or null. */
	public ItemStack func_82787_a(InventoryCrafting grid, World world) {
		for (Object recipe : recipes) {
			if (((IRecipe) recipe).func_77569_a(grid, world)) return ((IRecipe) recipe).func_77572_b(grid);
		}
		return null;
	}

	private static ItemStack stackOf(Object o) {
		return o instanceof ItemStack ? (ItemStack) o : o instanceof Block ? new ItemStack((Block) o) : new ItemStack((Item) o);
	}
}
