// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
	public int field_77994_a;
	private final Item field_151002_e;
	private int field_77991_e;
	public NBTTagCompound field_77990_d;

	public ItemStack(Block block) { this(block, 1); }
	public ItemStack(Block block, int size) { this(block, size, 0); }
	public ItemStack(Block block, int size, int damage) { this(Item.func_150898_a(block), size, damage); }
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int size) { this(item, size, 0); }

	public ItemStack(Item item, int size, int damage) {
		field_151002_e = item;
		field_77994_a = size;
		field_77991_e = damage;
	}

	public Item func_77973_b() { return field_151002_e; }
	public int func_77960_j() { return field_77991_e; }
	public void func_77964_b(int damage) { field_77991_e = Math.max(0, damage); }
	public int func_77958_k() { return field_151002_e.func_77612_l(); }
	public int func_77976_d() { return field_151002_e.func_77639_j(); }
	public NBTTagCompound func_77978_p() { return field_77990_d; }
	public void func_77982_d(NBTTagCompound tag) { field_77990_d = tag; }

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(field_151002_e, field_77994_a, field_77991_e);
		if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
		return copy;
	}

	/** Takes up to amount off this stack into a new one. */
	public ItemStack func_77979_a(int amount) {
		ItemStack part = func_77946_l();
		// Capped at this stack's size here; Minecraft takes the full amount even when that drives
		// this stack below zero.
		part.field_77994_a = Math.min(amount, field_77994_a);
		field_77994_a -= part.field_77994_a;
		return part;
	}

	/** Same item and damage. */
	public boolean func_77969_a(ItemStack other) { return other != null && other.field_151002_e == field_151002_e && other.field_77991_e == field_77991_e; }

	/** Damages a damageable item; true when that wears it out. */
	public boolean func_96631_a(int amount, Random rand) {
		// Ignores rand and any Unbreaking enchantment here; Minecraft may skip damage for
		// enchanted stacks.
		if (!field_151002_e.func_77645_m()) return false;
		field_77991_e += amount;
		return field_77991_e > func_77958_k();
	}

	/**
	 * Gives only the name and the item's own lines; Minecraft also adds enchantments and attribute
	 * modifiers.
	 */
	public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
		List<String> lines = new ArrayList<String>();
		lines.add(field_151002_e.func_77653_i(this));
		field_151002_e.func_77624_a(this, player, lines, advanced);
		return lines;
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag) {
		tag.func_74777_a("id", (short) Item.func_150891_b(field_151002_e));
		tag.func_74774_a("Count", (byte) field_77994_a);
		tag.func_74777_a("Damage", (short) field_77991_e);
		if (field_77990_d != null) tag.func_74782_a("tag", field_77990_d);
		return tag;
	}

	public static ItemStack func_77949_a(NBTTagCompound tag) {
		Item item = Item.func_150899_d(tag.func_74765_d("id"));
		if (item == null) return null;
		ItemStack stack = new ItemStack(item, tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
		if (tag.func_74764_b("tag")) stack.field_77990_d = tag.func_74775_l("tag");
		return stack;
	}

	@Override
	public String toString() { return field_77994_a + "x" + Item.field_150901_e.func_148750_c(field_151002_e) + "@" + field_77991_e; }
}
