/*
 * Moves profession and trade data between NBT tags, a TileEntityVillager and an EntityVillager. It
 * uses the same "Profession" and "Trade" keys as the tile's own save format, so a tag from one can
 * seed the other.
 */
package alice.cubicvillager.utility;

import alice.cubicvillager.tileentity.TileEntityVillager;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public final class VillagerData {

	public static void tileToTag(TileEntityVillager tileVillager, NBTTagCompound tag) {
		
		tag.func_74768_a("Profession", tileVillager.getProfession());
		
		// serialize merchantList to NBTCompound
		MerchantRecipeList trade = tileVillager.getTrades();
		NBTTagCompound savedTradeRecipes = trade.func_77202_a();
		tag.func_74782_a("Trade", savedTradeRecipes);
		
	}
	
	/**
	 * If the saved list is missing or empty, the tile keeps its current trades.
	 */
	public static void tagToTile(NBTTagCompound tag, TileEntityVillager tileVillager) {
	
		int profession = tag.func_74762_e("Profession");
		tileVillager.setProfession(profession);
		
		// De-Serialize NBTCompound to merchantList
		NBTTagCompound savedTradeRecipes = tag.func_74775_l("Trade");
		if (savedTradeRecipes != null) {
			MerchantRecipeList list = new MerchantRecipeList(savedTradeRecipes);
			// Integrity
			if (list != null && list.size() > 0) {
				tileVillager.setTrades(list);
			}
		}
		
	}
	
	public static void villagerToTag(EntityVillager villager, NBTTagCompound tag) {
		
		// Sets field_77400_d to 0 on every one of the villager's own recipe objects before they
		// are serialized, so the live villager is changed too.
		MerchantRecipeList recipes = villager.func_70934_b(null);
		for (Object recipe : recipes) {
			((MerchantRecipe)recipe).field_77400_d = 0;
		}
		NBTTagCompound tagVillager = recipes.func_77202_a();
		tag.func_74782_a("Trade", tagVillager);
		
		int prof = villager.func_70946_n();
		tag.func_74768_a("Profession", prof);
	}
	
	public static void tagToVillager(NBTTagCompound tag, EntityVillager villager) {
		
		if (tag == null) {
			return;
		}
		// Builds a fresh tag in the villager's own layout; only profession and offers are passed
		// into func_70037_a.
		NBTTagCompound tagVillager = new NBTTagCompound();
		
		int profession = tag.func_74762_e("Profession");
		tagVillager.func_74768_a("Profession", profession); // Raw data
		
		NBTTagCompound savedTradeRecipes = tag.func_74775_l("Trade");
		if (savedTradeRecipes != null) {
			tagVillager.func_74782_a("Offers", savedTradeRecipes); // the villager reads "Offers", not "Trade"
		}
		
		villager.func_70037_a(tagVillager);
		// After loading, field_77400_d is set to 0 again on every recipe the villager now holds.
		MerchantRecipeList recipes = villager.func_70934_b(null);
		for (Object recipe : recipes) {
			((MerchantRecipe)recipe).field_77400_d = 0;
		}
		
	}
	
}
