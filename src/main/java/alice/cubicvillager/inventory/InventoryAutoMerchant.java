/*
 * Presents a TileEntityVillager as an IInventory for ContainerAutoMerchant: size, slot reads,
 * splits, writes, func_94041_b, func_70296_d and the use check are forwarded unchanged to the same
 * method on the tile entity, so the container edits the villager's stored items directly. The
 * remaining methods return fixed values or do nothing, and no method here reads the stored player.
 */
package alice.cubicvillager.inventory;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryAutoMerchant implements IInventory{
    EntityPlayer player;
    TileEntityVillager villager;

    public InventoryAutoMerchant(EntityPlayer _player, TileEntityVillager _villager){
        this.player = _player;
        this.villager = _villager;
    }

    public int func_70302_i_()
    {
        return this.villager.func_70302_i_();
    }
    @Override
    public ItemStack func_70301_a(int index)
    {
        return this.villager.func_70301_a(index);
    }

    public ItemStack func_70298_a(int index, int amount)
    {
        return this.villager.func_70298_a(index, amount);
    }

    public ItemStack func_70304_b(int index)
    {
        // Returns null for every index and leaves the villager untouched.
        return null;
    }

    public void func_70299_a(int index, ItemStack itemStack)
    {
        this.villager.func_70299_a(index, itemStack);
    }

    public boolean func_94041_b(int slot, ItemStack itemStack)
    {
        return this.villager.func_94041_b(slot, itemStack);
    }



    public String func_145825_b()
    {
        return "tile.Villager";
    }

    public boolean func_145818_k_()
    {
        return false;
    }

    public int func_70297_j_()
    {
        // Fixed at 64 here instead of being taken from the villager.
        return 64;
    }

    public void func_70296_d()
    {
        this.villager.func_70296_d();
    }

    public boolean func_70300_a(EntityPlayer entityplayer)
    {
        return this.villager.func_70300_a(entityplayer);
    }

    public void func_70295_k_()
    {

    }

    public void func_70305_f()
    {

    }
}
