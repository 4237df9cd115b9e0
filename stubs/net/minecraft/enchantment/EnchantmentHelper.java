// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;

public class EnchantmentHelper {
	/** Whether the held item's "ench" list holds silk touch (id 33). */
	public static boolean func_77502_d(EntityLivingBase living) {
		ItemStack held = living.func_70694_bm();
		NBTTagList ench = held == null || held.func_77978_p() == null ? null : held.func_77978_p().func_150295_c("ench", 10);
		for (int i = 0; ench != null && i < ench.func_74745_c(); i++) {
			if (ench.func_150305_b(i).func_74765_d("id") == 33) return true;
		}
		return false;
	}
}
