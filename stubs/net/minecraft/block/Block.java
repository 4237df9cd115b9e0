// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.RegistryNamespaced;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Registers only air, emerald_block and redstone_block, unlike Minecraft, which registers every
 * vanilla block.
 */
public class Block {
	public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();

	static {
		field_149771_c.func_82595_a("air", new Block(Material.field_151579_a));
		field_149771_c.func_82595_a("emerald_block", new Block(Material.field_151573_f));
		field_149771_c.func_82595_a("redstone_block", new Block(Material.field_151573_f) {
			@Override
			public boolean func_149744_f() { return true; }
		});
	}

	/** Bounds within the block: min x, y, z, then max x, y, z. */
	public double field_149759_B, field_149760_C, field_149754_D, field_149755_E = 1, field_149756_F = 1, field_149757_G = 1;
	protected final Material field_149764_J;
	protected float field_149782_v;
	private String field_149770_b;

	public Block(Material material) { field_149764_J = material; }

	/**
	 * Keeps the hardness, unlike Minecraft, which sets it to -1.
	 */
	public Block func_149649_H() { return this; }
	/**
	 * Ignores the tab, unlike Minecraft, which stores it.
	 */
	public Block func_149647_a(CreativeTabs tab) { return this; }
	public Block func_149711_c(float hardness) { field_149782_v = hardness; return this; }
	public Block func_149663_c(String name) { field_149770_b = name; return this; }
	public Block func_149713_g(int opacity) { return this; }
	public String func_149739_a() { return "tile." + field_149770_b; }

	public final void func_149676_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
		field_149759_B = minX;
		field_149760_C = minY;
		field_149754_D = minZ;
		field_149755_E = maxX;
		field_149756_F = maxY;
		field_149757_G = maxZ;
	}

	/**
	 * Gives null for every side and meta, and the next method registers no icon, unlike Minecraft,
	 * which registers and returns the block's own icon.
	 */
	public IIcon func_149691_a(int side, int meta) { return null; }
	public void func_149651_a(IIconRegister register) {}
	public int func_149645_b() { return 0; }
	public boolean func_149662_c() { return true; }
	public boolean func_149686_d() { return true; }
	public boolean func_149744_f() { return false; }
	public int func_149738_a(World world) { return 10; }

	public Item func_149650_a(int meta, Random random, int fortune) { return Item.func_150898_a(this); }
	public Item func_149694_d(World world, int x, int y, int z) { return Item.func_150898_a(this); }

	public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player) {
		Item item = func_149694_d(world, x, y, z);
		return item == null ? null : new ItemStack(item);
	}

	/** Drops what func_149650_a gives, at the block's centre. */
	public void func_149697_b(World world, int x, int y, int z, int meta, int fortune) {
		// Drops one item at the exact centre with no quantity roll or random offset, unlike
		// Minecraft's drop.
		Item item = func_149650_a(meta, world.field_73012_v, fortune);
		if (item != null && !world.field_72995_K) world.func_72838_d(new EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, new ItemStack(item)));
	}

	public int func_149660_a(World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) { return meta; }
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase placer, ItemStack stack) {}
	public void func_149726_b(World world, int x, int y, int z) {}
	public void func_149674_a(World world, int x, int y, int z, Random random) {}
	public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer player, int side, float hitX, float hitY, float hitZ) { return false; }
	public void func_149681_a(World world, int x, int y, int z, int meta, EntityPlayer player) {}
	public void func_149719_a(IBlockAccess world, int x, int y, int z) {}
	public void func_149683_g() {}

	public AxisAlignedBB func_149668_a(World world, int x, int y, int z) {
		return AxisAlignedBB.func_72330_a(x + field_149759_B, y + field_149760_C, z + field_149754_D, x + field_149755_E, y + field_149756_F, z + field_149757_G);
	}

	/** Adds this block's box at the position when it overlaps the given one. */
	public void func_149743_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, Entity entity) {
		AxisAlignedBB box = func_149668_a(world, x, y, z);
		if (box != null && mask.func_72326_a(box)) list.add(box);
	}
}
