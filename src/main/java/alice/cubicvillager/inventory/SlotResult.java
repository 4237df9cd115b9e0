/*
 * Slot that answers false in func_75214_a for every stack; ContainerAutoMerchant uses it for
 * villager inventory index 2.
 */
package alice.cubicvillager.inventory;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotResult extends Slot {
    public SlotResult(IInventory inventory, int indexSlot, int x, int y)
    {
        super(inventory, indexSlot, x, y);
    }

    public boolean func_75214_a(ItemStack itemStack)
    {
        return false;
    }
}
