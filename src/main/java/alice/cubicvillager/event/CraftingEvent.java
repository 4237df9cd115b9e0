/*
 * Defines a shapeless recipe that turns exactly one villager block and one listed axe into two
 * villager slab blocks, and an ItemCraftedEvent handler that gives the axe back with wear. The
 * constructor registers the recipe with GameRegistry. func_77569_a scans the grid for a match, and
 * func_77572_b checks again before handing out a copy of the result. When any slab is crafted,
 * onCraft restores the first listed axe in the grid and, for non-creative players, damages it by
 * one.
 */
package alice.cubicvillager.event;

import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerSlab;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.world.World;

/**
 * 村民ブロックと斧から村民ハーフブロックを作るレシピ。斧は消費されず耐久値が減る。
 */
public final class CraftingEvent implements IRecipe
{
    /**
     * These values are looked up once when the class is loaded, so ItemManager must already hold
     * both blocks by then.
     */
    private final static Block villagerBlock = ItemManager.getBlock(BlockVillager.class);
    /**
     * Two slabs with damage 0. func_77572_b gives out copies of this stack.
     */
    private final static ItemStack result = new ItemStack(ItemManager.getBlock(BlockVillagerSlab.class), 2, 0);
    /**
     * Five Items fields are accepted as axes by both the matcher and onCraft.
     */
    private final static List<Item> axeList = new ArrayList<>(5);

    // レシピに使える斧
    static {
        axeList.add(Items.field_151053_p);
        axeList.add(Items.field_151049_t);
        axeList.add(Items.field_151036_c);
        axeList.add(Items.field_151006_E);
        axeList.add(Items.field_151056_x);
    }

    /**
     * コンストラクタ。レシピを登録します。
     */
    public CraftingEvent() {
        //クラフトの登録
        GameRegistry.addRecipe(this);
    }

    @SubscribeEvent
    public void onCraft(PlayerEvent.ItemCraftedEvent event)
    {
        // The handler runs for every craft; only results whose block is the villager slab go on.
        Item item = event.crafting.func_77973_b();
        if (item instanceof ItemBlock == false) return;
        Block block = ((ItemBlock)item).field_150939_a;
        if (block != ItemManager.getBlock(BlockVillagerSlab.class)) return;

        // CraftingInventoryには要素が9個あるそうです
        for (int i = 0; i < 9; i++)
        {
            ItemStack recipeStack = event.craftMatrix.func_70301_a(i);
            if (recipeStack == null) continue;
            item = recipeStack.func_77973_b();

            // 斧が見つかったら1個戻して耐久値を1減らす。壊れたらスロットを空にする。
            if (axeList.contains(item))
            {
                // Adding one means the axe stack survives after one item is taken from each
                // ingredient stack in the grid.
                recipeStack.field_77994_a += 1;
                // Creative players, or a null player, get the axe back with no wear.
                if ((event.player != null) && (!event.player.field_71075_bZ.field_75098_d))
                {
                    // The stack is damaged by 1 using the player's random source. A true result
                    // means it broke, so the slot is emptied.
                    if (recipeStack.func_96631_a(1, event.player.func_70681_au()))
                    {
                        event.craftMatrix.func_70299_a(i, null);
                    }
                }
                // Only the first axe found is handled.
                return;
            }
        }
    }

    @Override
    public boolean func_77569_a(InventoryCrafting craftingMatrix, World world)
    {
        // Any item that is neither the villager block nor a listed axe fails the match.
        int countAxe = 0;
        int countVillagerBlock = 0;

        // The whole grid is scanned, so the recipe is shapeless: the block and the axe may sit in
        // any two slots.
        int matrixSize = craftingMatrix.func_70302_i_();
        for (int i = 0; i < matrixSize; i++)
        {
            ItemStack itemStack = craftingMatrix.func_70301_a(i);
            if (itemStack == null) {
                continue;
            }
            else
            {
                Item item = itemStack.func_77973_b();
                if (item instanceof ItemBlock)
                {
                    // Any other block item ends the match at once.
                    Block block = ((ItemBlock)item).field_150939_a;
                    if (block == villagerBlock)
                    {
                        countVillagerBlock++;
                    }
                    else return false;
                }
                else if (axeList.contains(item))
                {
                    countAxe++;
                }
                else return false;
            }
        }

        // 斧1本と村民ブロック1個のときだけ成立
        return ((countAxe == 1) && (countVillagerBlock == 1));
    }

    /**
     * レシピの結果を返す。
     */
    @Override
    public ItemStack func_77572_b(InventoryCrafting craftingMatrix) {
        // The world argument is null here, which func_77569_a never reads. The result is copied so
        // the shared stack is not changed.
        return func_77569_a(craftingMatrix, null) ? result.func_77946_l() : null;
    }

    /**
     * レシピのサイズ。
     */
    @Override
    public int func_77570_a() {
        return 0;
    }

    /**
     * Returns an Item that is the result of this recipe
     */
    @Override
    public ItemStack func_77571_b() {
        // This returns the shared stack itself, so callers must not modify it.
        return result;
    }
}
