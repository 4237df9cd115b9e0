/*
 * Adds extra drops when a villager dies from a non-creative player holding a sword or an axe. The
 * extras are two villager slab blocks and, if the villager has trades for that player, one emerald
 * per trade. Both are spawned one block above the villager's position.
 */
package alice.cubicvillager.event;

import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.BlockVillagerSlab;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

/**
 * 剣か斧で村民を倒すと、村民ハーフブロックと取引の数だけのエメラルドをドロップ。
 */
public final class VillagerEvent
{
    @SubscribeEvent
    public void onLivingDrop(LivingDropsEvent eventDrop)
    {
        if ((eventDrop.entityLiving instanceof EntityVillager) == false) return;
        // Only a damage source whose reported entity is a player leads to extra drops.
        Entity entitySource = eventDrop.source.func_76364_f();
        if (entitySource != null && entitySource instanceof EntityPlayer)
        {
            EntityPlayer player = (EntityPlayer)entitySource;
            // クリエイティブモードでは何もしない
            if (player.field_71075_bZ.field_75098_d) return;
            // An empty hand gives null, and then nothing is added.
            ItemStack itemStack = player.func_71045_bC();
            if (itemStack == null) return;
            Item item = itemStack.func_77973_b();
            if ((item instanceof ItemSword) || (item instanceof ItemAxe))
            {
                EntityVillager villager = (EntityVillager)eventDrop.entityLiving;
                // Two slabs, the same amount the crafting recipe makes.
                ItemStack dropItem = new ItemStack(ItemManager.getBlock(BlockVillagerSlab.class), 2);
                EntityItem entityDropItem = new EntityItem(villager.field_70170_p,
                        villager.field_70165_t, villager.field_70163_u + 1D, villager.field_70161_v, dropItem);
                eventDrop.drops.add(entityDropItem);

                // 取引の数だけエメラルドをドロップする
                MerchantRecipeList list = villager.func_70934_b(player);
                if (list.isEmpty() == false) {
                    // The emerald count equals the number of trades, for example 5 trades give one
                    // stack of 5 emeralds.
                    dropItem = new ItemStack(Items.field_151166_bC, list.size());
                    entityDropItem = new EntityItem(villager.field_70170_p,
                            villager.field_70165_t, villager.field_70163_u + 1D, villager.field_70161_v, dropItem);
                    eventDrop.drops.add(entityDropItem);
                }
            }
        }
    }
}
