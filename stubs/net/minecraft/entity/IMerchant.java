// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.village.MerchantRecipeList;

public interface IMerchant { MerchantRecipeList func_70934_b(EntityPlayer player); }
