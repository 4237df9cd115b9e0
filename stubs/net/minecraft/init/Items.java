// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151045_i = get("diamond"), field_151166_bC = get("emerald"), field_151072_bj = get("blaze_rod");
	public static final Item field_151053_p = get("wooden_axe"), field_151049_t = get("stone_axe"), field_151036_c = get("iron_axe"), field_151006_E = get("golden_axe"), field_151056_x = get("diamond_axe");

	private static Item get(String name) { return (Item) Item.field_150901_e.func_82594_a(name); }
}
