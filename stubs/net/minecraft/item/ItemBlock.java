// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemBlock extends Item {
	public final Block field_150939_a;

	public ItemBlock(Block block) { field_150939_a = block; }

	@Override
	public String func_77653_i(ItemStack stack) { return StatCollector.func_74838_a(field_150939_a.func_149739_a() + ".name"); }

	/** Places the block beside the clicked one, as a player does, and takes one from the stack. */
	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
		int[][] offsets = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
		x += offsets[side][0];
		y += offsets[side][1];
		z += offsets[side][2];
		if (stack.field_77994_a == 0 || world.func_147439_a(x, y, z) != Blocks.field_150350_a) return false;
		int meta = field_150939_a.func_149660_a(world, x, y, z, side, hitX, hitY, hitZ, stack.func_77960_j());
		world.func_147465_d(x, y, z, field_150939_a, meta, 3);
		field_150939_a.func_149689_a(world, x, y, z, player, stack);
		--stack.field_77994_a;
		return true;
	}
}
