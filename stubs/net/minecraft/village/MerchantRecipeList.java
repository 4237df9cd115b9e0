// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.village;

import java.util.ArrayList;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class MerchantRecipeList extends ArrayList {
	public MerchantRecipeList() {}

	@SuppressWarnings("unchecked")
	public MerchantRecipeList(NBTTagCompound tag) {
		NBTTagList recipes = tag.func_150295_c("Recipes", 10);
		for (int i = 0; recipes != null && i < recipes.func_74745_c(); i++) add(new MerchantRecipe(recipes.func_150305_b(i)));
	}

	public NBTTagCompound func_77202_a() {
		NBTTagList recipes = new NBTTagList();
		for (Object recipe : this) recipes.func_74742_a(((MerchantRecipe) recipe).func_77395_g());
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("Recipes", recipes);
		return tag;
	}

	/**
	 * The recipe at index when the first stack pays its first item, and the second stack its second
	 * (or is null when it has none), in item and count. The first stack must not be null.
	 */
	public MerchantRecipe func_77203_a(ItemStack first, ItemStack second, int index) {
		if (index < 0 || index >= size()) return null;
		MerchantRecipe recipe = (MerchantRecipe) get(index);
		return pays(first, recipe.func_77394_a()) && (recipe.func_77396_b() == null ? second == null : second != null && pays(second, recipe.func_77396_b())) ? recipe : null;
	}

	private static boolean pays(ItemStack stack, ItemStack cost) {
		return stack.func_77973_b() == cost.func_77973_b() && stack.field_77994_a >= cost.field_77994_a;
	}
}
