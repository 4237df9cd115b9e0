// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;

public class InventoryMerchant {
	public InventoryMerchant(EntityPlayer player, IMerchant merchant) {}
}
