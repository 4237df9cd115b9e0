/*
 * Lets any item stack whose block is the villager trader block be drawn as a villager head instead
 * of a flat icon. handleRenderType and shouldUseRenderHelper both accept only such stacks.
 * renderItem then hands the drawing to one shared TileEntityVillagerBlockRenderer, passing a
 * facing chosen from the render type and the profession read from the stack's NBT.
 */
package alice.cubicvillager.client.renderer.item;

import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.client.renderer.tileentity.TileEntityVillagerBlockRenderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.client.IItemRenderer;

/**
 * Rendering for the block Villagers.
 * ブロック村民のItemたちをレンダリングする
 */
@SideOnly(Side.CLIENT)
public final class RendererVillagerTraderItem implements IItemRenderer
{
    /**
     * 使いまわし renderer。
     */
    private final static TileEntityVillagerBlockRenderer renderer = new TileEntityVillagerBlockRenderer();

    @Override
    public boolean handleRenderType(ItemStack item, IItemRenderer.ItemRenderType type) {
        return isVillagerBlock(item);
    }

    @Override
    public boolean shouldUseRenderHelper(IItemRenderer.ItemRenderType type, ItemStack item, IItemRenderer.ItemRendererHelper helper) {
        return isVillagerBlock(item);
    }

    @Override
    public void renderItem(IItemRenderer.ItemRenderType type, ItemStack item, Object... data)
    {
        // Facing is a count of quarter turns: 3 (3π/2) in the inventory and 2 (a half turn) in
        // every other render type.
        renderer.drawVillagerHead(0.0D, 0.0D, 0.0D, type == IItemRenderer.ItemRenderType.INVENTORY ? 3 : 2, getProfession(item));
    }

    //--- 以下、private ---//

    /**
     * Itemが「村民ブロック」かどうかを判定します。
     * @param itemStack
     * @return 村民ブロックならtrue。
     */
    private static boolean isVillagerBlock(ItemStack itemStack)
    {
        Item item = itemStack.func_77973_b();
        // Block identity is compared with the block instance registered in ItemManager, so another
        // ItemBlock or any non-block item gives false.
        if (item instanceof ItemBlock && ((ItemBlock)item).field_150939_a == ItemManager.getBlock(BlockVillagerTrader.class)) return true;
        return false;
    }

    /**
     * ItemStackからProfession(職業)の数値を参照します。
     * @param itemStack
     * @return 職業番号。村民ブロックでないかNBTが無ければ0。
     */
    private static int getProfession(ItemStack itemStack) {
        // Profession 0 picks the first vanilla texture in drawVillagerHead, so any stack without
        // usable data shows that default head.
        if (isVillagerBlock(itemStack) == false) return 0;
        NBTTagCompound tagItemStack = itemStack.func_77978_p();
        if (tagItemStack == null) return 0;
        // The value is read as an int from the "Profession" key of the stack's own tag.
        return tagItemStack.func_74762_e("Profession");
    }
}
