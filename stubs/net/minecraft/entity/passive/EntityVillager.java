// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityLiving implements IMerchant {
	/** What each vanilla profession buys for emeralds. */
	private static final String[] GOODS = { "wheat", "paper", "gold_ingot", "coal", "porkchop" };
	private int profession;
	private int growingAge;
	private MerchantRecipeList buyingList;

	public EntityVillager(World world) { this(world, 0); }

	public EntityVillager(World world, int profession) {
		super(world);
		this.profession = profession;
	}

	public int func_70946_n() { return profession; }
	public void func_70938_b(int profession) { this.profession = profession; }
	public boolean func_70631_g_() { return growingAge < 0; }
	public void func_70873_a(int age) { growingAge = age; }

	/** Growing age moves one tick toward 0. */
	@Override
	public void func_70636_d() { growingAge += growingAge < 0 ? 1 : growingAge > 0 ? -1 : 0; }

	/** The trades, a first one made on demand: some of the profession's goods for emeralds. */
	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer player) {
		if (buyingList == null) {
			buyingList = new MerchantRecipeList();
			Item goods = (Item) Item.field_150901_e.func_82594_a(GOODS[Math.abs(profession) % GOODS.length]);
			buyingList.add(new MerchantRecipe(new ItemStack(goods, 10 + field_70146_Z.nextInt(10)), new ItemStack(net.minecraft.init.Items.field_151166_bC)));
		}
		return buyingList;
	}

	public void func_70037_a(NBTTagCompound tag) {
		profession = tag.func_74762_e("Profession");
		if (tag.func_74764_b("Offers")) buyingList = new MerchantRecipeList(tag.func_74775_l("Offers"));
	}
}
