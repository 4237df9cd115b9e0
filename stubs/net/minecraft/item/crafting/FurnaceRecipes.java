// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item.crafting;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipes {
	private static final FurnaceRecipes instance = new FurnaceRecipes();
	private final Map<Item, ItemStack> results = new HashMap<Item, ItemStack>();
	private final Map<Item, Float> experience = new HashMap<Item, Float>();

	public static FurnaceRecipes func_77602_a() { return instance; }

	public void func_151393_a(Block input, ItemStack output, float xp) { func_151396_a(Item.func_150898_a(input), output, xp); }

	public void func_151396_a(Item input, ItemStack output, float xp) {
		results.put(input, output);
		experience.put(input, xp);
	}

	/**
	 * Matches by item alone; Minecraft also checks the input's damage unless the recipe's damage
	 * is the wildcard.
	 */
	public ItemStack func_151395_a(ItemStack input) { return results.get(input.func_77973_b()); }
	public float func_151398_b(ItemStack input) { return experience.containsKey(input.func_77973_b()) ? experience.get(input.func_77973_b()) : 0F; }
}
