// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe {
	private ItemStack buy, buyB, sell;
	public int field_77400_d;

	public MerchantRecipe(ItemStack buy, ItemStack buyB, ItemStack sell) {
		this.buy = buy;
		this.buyB = buyB;
		this.sell = sell;
	}

	public MerchantRecipe(ItemStack buy, ItemStack sell) { this(buy, null, sell); }

	public MerchantRecipe(NBTTagCompound tag) {
		buy = ItemStack.func_77949_a(tag.func_74775_l("buy"));
		buyB = tag.func_74764_b("buyB") ? ItemStack.func_77949_a(tag.func_74775_l("buyB")) : null;
		sell = ItemStack.func_77949_a(tag.func_74775_l("sell"));
		field_77400_d = tag.func_74762_e("uses");
	}

	public ItemStack func_77394_a() { return buy; }
	public ItemStack func_77396_b() { return buyB; }
	public ItemStack func_77397_d() { return sell; }

	/**
	 * Unlike Minecraft, no "maxUses" limit is read or written here; only the use count is kept.
	 */
	public NBTTagCompound func_77395_g() {
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("buy", buy.func_77955_b(new NBTTagCompound()));
		if (buyB != null) tag.func_74782_a("buyB", buyB.func_77955_b(new NBTTagCompound()));
		tag.func_74782_a("sell", sell.func_77955_b(new NBTTagCompound()));
		tag.func_74768_a("uses", field_77400_d);
		return tag;
	}
}
