/*
 * Appends one "Profession:" line to the supplied list, chosen from the integer "Profession" in the
 * stack's NBT compound; a stack with no compound adds nothing.
 */
package alice.cubicvillager.item.block;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class ItemBlockVillager extends ItemBlock
{
	public ItemBlockVillager(Block block)
	{
		super(block);
	}

	/**
	 * 説明
	 */
	@SuppressWarnings("rawtypes")
	public void func_77624_a(ItemStack itemStack, EntityPlayer player, List list, boolean detailMode)
	{
		// The raw list is reused as a list of strings, so each added entry is a formatted String.
		List<String> sList = list;

		NBTTagCompound tagItemStack = itemStack.func_77978_p();

		if (tagItemStack != null) {

			int prof =	tagItemStack.func_74762_e("Profession");

			// Values 0 to 4 get a fixed English name; any other value, negative ones included, is
			// printed as its number, so 7 gives "Profession:7 (added by Mod)".
			switch (prof) {
			//農民
			case 0:
				sList.add(String.format("Profession:%s", "Farmer"));
				break;
			//司書
			case 1:
				sList.add(String.format("Profession:%s", "Librarian"));
				break;
			//僧侶
			case 2:
				sList.add(String.format("Profession:%s", "Priest"));
				break;
			//鍛冶屋
			case 3:
				sList.add(String.format("Profession:%s", "Smith"));
				break;
			//肉屋
			case 4:
				sList.add(String.format("Profession:%s", "Butcher"));
				break;
			default:
				sList.add(String.format("Profession:%d (added by Mod)", prof));
				break;
			}

		}

	}

}
