/*
 * Defines a tool, held one per stack, for moving villagers into BlockVillagerTrader item stacks.
 * Left-clicking a villager drops a trader block stack whose tag holds the villager's data from
 * VillagerData, then removes the villager for 1 damage. Using it on a placed trader block calls
 * the trader's func_149681_a and the world's func_147480_a at that position for 2 damage.
 * Right-clicking spends one emerald from the player's inventory to take 21 damage off. Creative
 * players pay neither damage nor emeralds.
 */
package alice.cubicvillager.item;

import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.utility.VillagerData;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class ItemVillagerBlockelize extends Item{
    /**
     * Looked up once by the registry name emerald and compared by identity in the repair loop.
     */
    protected static final Item emerald = (Item) Item.field_150901_e.func_82594_a("emerald");
    public ItemVillagerBlockelize()
    {
        this.func_77637_a(CreativeTabs.field_78040_i);
        this.func_77664_n();
        // The repair step of 21 below is half of this 42.
        this.func_77656_e(42);
        this.func_77625_d(1); // this.maxStackSize
        this.func_77655_b("villager_blockelize");
        // Construction also registers the item under villager_blockelize.
        GameRegistry.registerItem(this, "villager_blockelize");
    }

    public ItemStack func_77659_a(ItemStack itemStack, World world, EntityPlayer player)
    {
        // Creative players, and an undamaged tool, never pay an emerald and get no repair.
        if (player.field_71075_bZ.field_75098_d || itemStack.func_77960_j() <= 0)
        {
            return itemStack;
        }
        else
        {
            // Consume one emerald to repair the tool
            ItemStack[] playerInventory =  player.field_71071_by.field_70462_a;
            // Only the first emerald stack found is used, and only one emerald is taken from it;
            // with no emerald the stack comes back unchanged.
            for(int index = 0; index < playerInventory.length; index++)
            {
                if(playerInventory[index] != null)
                {
                    if (playerInventory[index].func_77973_b() == ItemVillagerBlockelize.emerald && playerInventory[index].field_77994_a > 0)
                    {
                        --playerInventory[index].field_77994_a;
                        if (playerInventory[index].field_77994_a <= 0)
                        {
                            // A slot emptied by its last emerald is set to null instead of being
                            // left at size 0.
                            playerInventory[index] = null;
                        }
                        // For example, damage 30 becomes 9 and 21 becomes 0.
                        itemStack.func_77964_b(itemStack.func_77960_j() - 21);
                        break;
                    }
                }
            }
            return itemStack;
        }
    }

    public boolean onItemUseFirst(ItemStack itemStack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
    {
        // The block work runs only when world.field_72995_K is false.
        if (world.field_72995_K)
        {
            return false;
        }

        Block block = world.func_147439_a(x, y, z);
        Block trader = ItemManager.getBlock(BlockVillagerTrader.class);
        if (block == trader)
        {
            if (!player.field_71075_bZ.field_75098_d)
            {
                // Refused when the cost would pass the limit: with a limit of 42, damage 40 gives
                // 42 and is allowed, while 41 gives 43 and returns false.
                int damage = 2 + itemStack.func_77960_j();
                if (damage > itemStack.func_77958_k())
                {
                    return false;
                }
            }
            // The trader's func_149681_a runs before the world's func_147480_a at the same
            // position, while the block is still there.
            trader.func_149681_a(world, x, y, z, 0, player);
            world.func_147480_a(x, y, z, false);
            if (!player.field_71075_bZ.field_75098_d)
            {
                itemStack.func_77964_b(itemStack.func_77960_j() + 2);
            }
            return true;
        }
        return false;
    }
    public boolean onLeftClickEntity(ItemStack itemStack, EntityPlayer player, Entity entity)
    {
        if (!(entity instanceof EntityVillager))
        {
            return false;
        }

        // The damage check, the drop and the removal run only when field_72995_K is false, while
        // the particles below run whatever its value.
        if (!player.field_70170_p.field_72995_K)
        {
            if (!player.field_71075_bZ.field_75098_d)
            {
                // One damage is needed here: with a limit of 42, a tool at 41 still takes the
                // villager, and at 42 the call returns false.
                int damage = 1 + itemStack.func_77960_j();
                if (damage > itemStack.func_77958_k())
                {
                    return false;
                }
            }

            // This runs before VillagerData.villagerToTag, so whatever func_70873_a(1) and
            // func_70636_d change is captured in the tag.
            if (((EntityVillager)entity).func_70631_g_())
            {
                ((EntityVillager)entity).func_70873_a(1);
                ((EntityLiving)entity).func_70636_d();
            }

            ItemStack newItemStack = new ItemStack(ItemManager.getBlock(BlockVillagerTrader.class), 1, 0);
            NBTTagCompound tagItemStack = new NBTTagCompound();
            VillagerData.villagerToTag((EntityVillager)entity, tagItemStack);
            newItemStack.func_77982_d(tagItemStack);
            // The drop appears at the villager's own coordinates.
            EntityItem itemDrop = new EntityItem(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, newItemStack);
            player.field_70170_p.func_72838_d(itemDrop);
        }

        Random rng = ((EntityVillager)entity).func_70681_au();

        for (int particle = 0; particle < 5; ++particle)
        {
            // Each coordinate gets -0.5 plus up to 2, so particles land from 0.5 below to 1.5
            // above the villager's position on each axis.
            player.field_70170_p.func_72869_a("happyVillager", entity.field_70165_t - 0.5D + rng.nextDouble() * 2.0D, entity.field_70163_u - 0.5D + rng.nextDouble() * 2.0D, entity.field_70161_v - 0.5D + rng.nextDouble() * 2.0D, 0.0D, 0.0D, 0.0D);
        }
        if (!player.field_70170_p.field_72995_K)
        {
            // func_70106_y is called on the villager only after its data has been copied into the
            // drop.
            entity.func_70106_y();
            if (!player.field_71075_bZ.field_75098_d)
            {
                itemStack.func_77964_b(itemStack.func_77960_j() + 1);
            }
        }
        return true;
    }



    @SideOnly(Side.CLIENT)
    /**
     * Callback for item icon stitching events fired by the client-side
     * TextureStitchEvent
     */
    public void func_94581_a(IIconRegister iconRegister)
    {
        this.field_77791_bV = iconRegister.func_94245_a("cubicvillager:VillagerBlockelize");
    }

    public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player)
    {
        Block trader = ItemManager.getBlock(BlockVillagerTrader.class);
        Block block = world.func_147439_a(x, y, z);
        // Returns false only for the trader block, so a sneaking player still gets this item's use
        // on a trader, while on other blocks sneaking bypasses it.
        return block != trader;
    }
}
