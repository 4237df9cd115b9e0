// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.gameevent;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public class PlayerEvent extends Event {
	public final EntityPlayer player;

	PlayerEvent(EntityPlayer player) { this.player = player; }

	public static class ItemCraftedEvent extends PlayerEvent {
		public final ItemStack crafting;
		public final InventoryCrafting craftMatrix;

		public ItemCraftedEvent(EntityPlayer player, ItemStack crafting, InventoryCrafting craftMatrix) {
			super(player);
			this.crafting = crafting;
			this.craftMatrix = craftMatrix;
		}
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(EntityPlayer player) { super(player); }
	}
}
