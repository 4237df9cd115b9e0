// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;

/** Registers under "modid:name", the mod id being that of the mod now loading. */
public class GameRegistry {
	public static Block registerBlock(Block block, String name) {
		return registerBlock(block, ItemBlock.class, name);
	}

	public static Block registerBlock(Block block, Class<? extends ItemBlock> itemClass, String name) {
		Block.field_149771_c.func_82595_a(named(name), block);
		try {
			Item.field_150901_e.func_82595_a(named(name), itemClass.getConstructor(Block.class).newInstance(block));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		return block;
	}

	public static void registerItem(Item item, String name) { Item.field_150901_e.func_82595_a(named(name), item); }

	public static void registerTileEntity(Class<? extends TileEntity> tileClass, String id) { TileEntity.func_145826_a(tileClass, id); }

	@SuppressWarnings("unchecked")
	public static void addRecipe(IRecipe recipe) { CraftingManager.func_77594_a().func_77592_b().add(recipe); }

	public static Item findItem(String modId, String name) { return (Item) Item.field_150901_e.func_82594_a(modId + ":" + name); }

	private static String named(String name) { return Loader.instance().activeModContainer().getModId() + ":" + name; }
}
