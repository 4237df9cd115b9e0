/*
 * Builds the container for a TileEntityVillager screen: three slots over the villager's stored
 * items through an InventoryAutoMerchant wrapper, then the player's 27 main slots and 9 hotbar
 * slots, in that order. The wrapper forwards reads and writes to the tile entity, so moving stacks
 * here changes the villager's contents directly. func_82846_b relies on this slot order to route a
 * stack between the villager slots and the player's slots. The use check is passed through the
 * wrapper to the tile entity.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryMerchant;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ContainerAutoMerchant extends Container
{
    IMerchant merchant;
    InventoryAutoMerchant autoMerchantInventory;
    InventoryMerchant merchantInventory;
    TileEntityVillager villagerBlock;
    World world;

    public ContainerAutoMerchant(InventoryPlayer _playerInventory, TileEntityVillager _villagerBlock, World _world)
    {
        // TileEntityVillager is assignable to IMerchant, so the same tile entity backs both
        // inventories built below.
        merchant = _villagerBlock;
        merchantInventory = new InventoryMerchant(_playerInventory.field_70458_d, merchant);
        // The wrapper gets the EntityPlayer held in field_70458_d of the player's inventory and
        // forwards slot access to the villager tile entity.
        autoMerchantInventory = new InventoryAutoMerchant(_playerInventory.field_70458_d, _villagerBlock);
        villagerBlock = _villagerBlock;
        world = _world;
        func_75146_a(new Slot(autoMerchantInventory, 0, 36, 53));
        func_75146_a(new Slot(autoMerchantInventory, 1, 62, 53));
        // Index 2 uses SlotResult, which answers false in func_75214_a for every stack.
        func_75146_a(new SlotResult(autoMerchantInventory, 2, 120, 53));

        byte row;

        for (row = 0; row < 3; ++row)
        {
            for (byte column = 0; column < 9; ++column)
            {
                // Main inventory slots: for row 1, column 4 the index is 4 + 9 + 9 = 22 and the
                // position is (80, 102).
                this.func_75146_a(new Slot(_playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        for (byte column = 0; column < 9; ++column)
        {
            // Hotbar indices 0 to 8 sit in one row at y 142 and come after the 3 + 27 earlier
            // slots, so they are container slots 30 to 38.
            this.func_75146_a(new Slot(_playerInventory, column, 8 + column * 18, 142));
        }
    }

    /**
     * Determines whether supplied player can use this container
     */
    public boolean func_75145_c(EntityPlayer player)
    {
        return this.autoMerchantInventory.func_70300_a(player);
    }

    /**
     * Callback for when the container is closed.
     */
    public void func_75134_a(EntityPlayer _player)
    {
        super.func_75134_a(_player);
    }

    public void func_75130_a(IInventory inventory)
    {
        super.func_75130_a(inventory);
    }

    public ItemStack func_82846_b(EntityPlayer _player, int slotIndex)
    {
        ItemStack itemStack = null;
        Slot slot = (Slot)this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack newItemStack = slot.func_75211_c();
            // The copy keeps the stack as it was before the move; it is both the return value and
            // the count used to detect whether anything moved.
            itemStack = newItemStack.func_77946_l();

            switch (slotIndex){
                case 0:
                case 1:
                    // A stack in villager slot 0 or 1 goes to the player's slots, which start at
                    // container index 3.
                    if (!func_75135_a(newItemStack, 3, 39, false))
                    {
                        return null;
                    }
                    slot.func_75220_a(newItemStack, itemStack);
                    break;
                case 2:
                    // The result slot uses the same player range but passes true instead of false.
                    if (!func_75135_a(newItemStack, 3, 39, true))
                    {
                        return null;
                    }
                    slot.func_75220_a(newItemStack, itemStack);
                    break;
                default:
                    // A stack from any player slot is sent toward the villager slots, with 0 and 2
                    // as the range.
                    if (!func_75135_a(newItemStack, 0, 2, false))
                    {
                        return null;
                    }
                    slot.func_75220_a(newItemStack, itemStack);
                    break;
            }

            if (newItemStack.field_77994_a <= 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }

            // An unchanged count means nothing was moved, so null is returned and func_82870_a is
            // not called.
            if (newItemStack.field_77994_a == itemStack.field_77994_a)
            {
                return null;
            }

            slot.func_82870_a(_player, newItemStack);
        }

        return itemStack;
    }
}
