/*
 * Holds item stacks in a sparse HashMap from slot number to stack, where slots bounds the free
 * slots add may fill and the indices get accepts. add first tops up matching stacks, then takes
 * free slot numbers from 0 upward, and mutates the incoming stack so that whatever remains in it
 * did not fit. get and getItem return copies and reduce the stored stacks, and get removes a
 * slot's key once its stack reaches zero. readFromNBT and writeToNBT store the map as a tag list
 * of compounds carrying a Slot entry, under the tag name Inventory unless another name is given.
 */
package alice.cubicvillager.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class Inventory
{
    public final int slots;
    /**
     * Keys are slot numbers; a slot with no key is empty.
     */
    protected final Map<Integer, ItemStack> inventory;

    public Inventory(int _slots)
    {
        this.slots = _slots;
        this.inventory = new HashMap<Integer, ItemStack>();
    }

    public Inventory(int _slots, NBTTagCompound tags)
    {
        this(_slots);
        readFromNBT(tags);
    }

    public void add(ItemStack newItem)
    {
        // Matching stacks are visited in HashMap key order, which is not guaranteed to be slot
        // order.
        Iterator<Integer> i = this.getKeyIterator();
        while (i.hasNext())
        {
            int maxStack;
            Integer slotKey = i.next();
            ItemStack inventoryItem = this.inventory.get(slotKey);
            if (inventoryItem.func_77969_a(newItem))
            {
                maxStack = inventoryItem.func_77976_d();
                // Example with a maximum of 64: a stored 50 and an incoming 20 become 64 and 6,
                // and the 6 then goes to the lowest free slot.
                if (inventoryItem.field_77994_a + newItem.field_77994_a > maxStack)
                {
                    newItem.field_77994_a -= maxStack - inventoryItem.field_77994_a;
                    inventoryItem.field_77994_a = maxStack;
                }
                else
                {
                    inventoryItem.field_77994_a += newItem.field_77994_a;
                    newItem.field_77994_a = 0;
                }
            }
            if (newItem.field_77994_a <= 0)
            {
                break;
            }
        }
        if (newItem.field_77994_a <= 0)
        {
            return;
        }
        // New placements are collected here and added after the loop; if no slot below slots is
        // free, the remainder stays in newItem for the caller.
        Map<Integer, ItemStack> newingInventory = new HashMap<Integer, ItemStack>();
        for (int slot = 0; slot < this.slots; slot++)
        {
            Integer slotKey = new Integer(slot);
            ItemStack inventoryItem = this.inventory.get(slotKey);
            if (inventoryItem == null)
            {
                inventoryItem = newItem.func_77946_l();
                int maxStack = inventoryItem.func_77976_d();
                // An oversized copy is cut down, so 100 incoming with a maximum of 64 fills one
                // slot with 64 and carries 36 on to the next free slot.
                if (inventoryItem.field_77994_a > maxStack)
                {
                    inventoryItem.field_77994_a = maxStack;
                }
                newItem.field_77994_a -= inventoryItem.field_77994_a;
                newingInventory.put(slot, inventoryItem);
            }
            if (newItem.field_77994_a <= 0) {
                break;
            }
        }
        this.inventory.putAll(newingInventory);
    }

    /**
     * Each array element is mutated as in the single-stack add, keeping whatever did not fit.
     */
    public void add(ItemStack[] items)
    {
        for(ItemStack item : items){
            this.add(item);
        }
    }

    public ItemStack indexOf(int slot){
        return this.inventory.get(new Integer(slot));
    }

    /**
     * Example: a slot holding 10 returns 4 for amount 4 and keeps 6; for amount 15 it returns all
     * 10 and the slot's key is removed. Indices at or above slots, and empty slots, give null.
     */
    public ItemStack get(int slot, int amount)
    {
        Integer slotKey = new Integer(slot);
        ItemStack inventoryItem = this.inventory.get(slot);
        ItemStack newItemStack;
        if (slot >= this.slots)
        {
         return null;
        }
        if(inventoryItem == null)
        {
         return null;
        } else if (amount <= inventoryItem.field_77994_a)
        {
            newItemStack = inventoryItem.func_77946_l();
            newItemStack.field_77994_a = amount;
            inventoryItem.field_77994_a -= amount;
        }
        else
        {
            newItemStack = inventoryItem.func_77946_l();
            newItemStack.field_77994_a = inventoryItem.field_77994_a;
            inventoryItem.field_77994_a = 0;
        }
        if (inventoryItem.field_77994_a <= 0)
        {
            this.inventory.remove(slotKey);
        }
        return newItemStack;
    }
    /**
     * Returns a copy of item whose count is the number actually taken, which is 0 when nothing
     * matches and can be below amount.
     */
    public ItemStack getItem(ItemStack item, int amount)
    {
        Iterator<Integer> i = this.getKeyIterator();
        ItemStack newItemStack = null;
        int remain = amount;
        // Matching keys are collected first and drained afterwards, because get may remove map
        // entries, which would break an iteration over the key set still in progress.
        List<Integer> takeList = new ArrayList<Integer>();
        while (i.hasNext())
        {
            Integer slotKey = i.next();
            ItemStack inventoryItem = this.inventory.get(slotKey);
            if (inventoryItem.func_77969_a(item))
            {
                takeList.add(slotKey);
                remain -= inventoryItem.field_77994_a;
            }
            if (remain <= 0)
            {
                break;
            }
        }
        remain = amount;
        int taken = 0;
        // Example for amount 20 with matching stacks of 8 and 16: the first pass lists both, the
        // second takes 8 then 12, leaving 4 in the second slot.
        for(Integer slot: takeList){
            ItemStack inventoryItem = this.get(slot, remain);
            remain -= inventoryItem.field_77994_a;
            taken += inventoryItem.field_77994_a;
            if (remain <= 0)
            {
                break;
            }
        }
        newItemStack = item.func_77946_l();
        newItemStack.field_77994_a = taken;
        return newItemStack;
    }

    public void readFromNBT(NBTTagCompound tags)
    {
        this.readFromNBT(tags, "Inventory");
    }
    public void readFromNBT(NBTTagCompound tags, String inventoryTagName)
    {
        // The Items tag is tried only when the named lookup yields null.
        NBTTagList items = tags.func_150295_c(inventoryTagName, 10);
        if (items == null)
        {
            items = tags.func_150295_c("Items", 10);
            if (items == null)
            {
                return;
            }
        }
        int tagCount = items.func_74745_c();
        if (tagCount <= 0)
        {
            return;
        }
        // The bound counts tags, not slot values: with 9 slots, only the first 9 entries of a
        // longer list are read.
        for (int tagIndex = 0; tagIndex < tagCount && tagIndex < this.slots; tagIndex++)
        {
            NBTBase base = items.func_150305_b(tagIndex);
            if (base instanceof NBTTagCompound)
            {
                // An entry that throws while loading is skipped and the rest still load; entries
                // without Slot are ignored, and existing entries stay unless a loaded one has the
                // same slot.
                try
                {
                    if (((NBTTagCompound)base).func_74764_b("Slot"))
                    {
                        int slot = ((NBTTagCompound)base).func_74771_c("Slot");
                        Integer slotKey = new Integer(slot);
                        ItemStack itemStack = ItemStack.func_77949_a((NBTTagCompound)base);
                        this.inventory.put(slotKey, itemStack);
                    }
                }catch(Exception e){
                }
            }
        }
    }

    public void writeToNBT(NBTTagCompound tags)
    {
        this.writeToNBT(tags, "Inventory");
    }

    public void writeToNBT(NBTTagCompound tags, String inventoryTagName)
    {
        Iterator<Integer> i = this.getKeyIterator();
        NBTTagList items = new NBTTagList();
        while (i.hasNext())
        {
            Integer slotKey = i.next();
            ItemStack inventoryItem = this.inventory.get(slotKey);
            NBTTagCompound item = new NBTTagCompound();
            // Slot is stored as a byte, so keys above 127 wrap; 200 is written as -56.
            item.func_74774_a("Slot", slotKey.byteValue());
            try
            {
                inventoryItem.func_77955_b(item);
            }
            catch (Exception e)
            {
                // A stack that throws while writing is left out of the list instead of failing the
                // whole write.
                item = null;
            }
            if (item != null){
                items.func_74742_a(item);
            }
        }
        // The list is stored even when the map is empty.
        tags.func_74782_a(inventoryTagName, items);
    }

    private Iterator<Integer> getKeyIterator()
    {
        Set<Integer> set = this.inventory.keySet();
        return set.iterator();
    }

}
