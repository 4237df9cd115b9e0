// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	public static final Block field_150350_a = (Block) Block.field_149771_c.func_82594_a("air");
	public static final Block field_150475_bE = (Block) Block.field_149771_c.func_82594_a("emerald_block");
}
