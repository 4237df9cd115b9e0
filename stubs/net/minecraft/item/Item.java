// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.IIcon;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class Item {
	public static final RegistryNamespaced field_150901_e = new RegistryNamespaced();

	static {
		// Registers only these few items, unlike Minecraft, which registers every vanilla item.
		for (String name : new String[] { "diamond", "emerald", "blaze_rod", "wheat", "paper", "gold_ingot", "coal", "porkchop" }) {
			field_150901_e.func_82595_a(name, new Item());
		}
		field_150901_e.func_82595_a("wooden_axe", new ItemAxe(59));
		field_150901_e.func_82595_a("stone_axe", new ItemAxe(131));
		field_150901_e.func_82595_a("iron_axe", new ItemAxe(250));
		field_150901_e.func_82595_a("golden_axe", new ItemAxe(32));
		field_150901_e.func_82595_a("diamond_axe", new ItemAxe(1561));
		field_150901_e.func_82595_a("iron_sword", new ItemSword(250));
		field_150901_e.func_82595_a("emerald_block", new ItemBlock(Blocks.field_150475_bE));
	}

	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	protected IIcon field_77791_bV;
	private String field_77774_bZ;

	public static Item func_150898_a(Block block) { return (Item) field_150901_e.func_82594_a(Block.field_149771_c.func_148750_c(block)); }
	public static int func_150891_b(Item item) { return field_150901_e.func_148757_b(item); }
	public static Item func_150899_d(int id) { return (Item) field_150901_e.func_148754_a(id); }

	/**
	 * Ignores the tab here; Minecraft stores it as the item's creative tab.
	 */
	public Item func_77637_a(CreativeTabs tab) { return this; }
	/**
	 * Returns the item unchanged here; Minecraft also sets its full-3D flag.
	 */
	public Item func_77664_n() { return this; }
	public Item func_77656_e(int maxDamage) { field_77699_b = maxDamage; return this; }
	public Item func_77625_d(int maxStackSize) { field_77777_bU = maxStackSize; return this; }
	public Item func_77655_b(String name) { field_77774_bZ = name; return this; }

	public int func_77639_j() { return field_77777_bU; }
	public int func_77612_l() { return field_77699_b; }
	public boolean func_77645_m() { return field_77699_b > 0 && !field_77787_bX; }
	public String func_77658_a() { return "item." + field_77774_bZ; }
	public String func_77653_i(ItemStack stack) { return StatCollector.func_74838_a(func_77658_a() + ".name"); }

	public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) { return stack; }
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
	public boolean onItemUseFirst(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) { return false; }
	public boolean onLeftClickEntity(ItemStack stack, EntityPlayer player, Entity entity) { return false; }
	public boolean doesSneakBypassUse(World world, int x, int y, int z, EntityPlayer player) { return false; }
	public void func_77624_a(ItemStack stack, EntityPlayer player, List list, boolean advanced) {}
	/**
	 * Empty here; Minecraft registers an icon and stores it in field_77791_bV.
	 */
	public void func_94581_a(IIconRegister register) {}
}
