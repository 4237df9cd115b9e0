/*
 * Runs a block-bound merchant that trades on its own: materials in slots 0 and 1 are matched
 * against the recipe at tradeIndex, and the goods pile up in slot 2. The constructor borrows a
 * villager that is never spawned, keeping only its profession and recipe list. Each server-side
 * update does at most one exchange, and only when the block is unpowered and the result fits. The
 * save method writes items, profession, index and recipes, and the update packet carries that same
 * tag into the client's load method. Automation may insert only into slots 0 and 1 and extract
 * only from slot 2.
 */
package alice.cubicvillager.tileentity;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.List;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class TileEntityVillager extends TileEntity implements ISidedInventory, IMerchant {

	/**
	 * The same three slots are offered to every side; the per-slot insert and extract checks then
	 * narrow what each slot allows.
	 */
	protected static final int[] accessibleIndexes = { 0, 1, 2 };

	static List<Item> itemList;
	MerchantRecipeList tradeList;
	/**
	 * Slots 0 and 1 hold materials and slot 2 holds the traded goods; the length of 3 is also the
	 * bound for loading and the slot count reported.
	 */
	ItemStack[] tradeInventory;
	int profession;
	/**
	 * Selects which recipe the update asks for; setTradeIndex clamps it, but the load method
	 * assigns it as read.
	 */
	int tradeIndex;

	/**
	 * Built on the first update and afterwards only read through getUpdateRange.
	 */
	private AxisAlignedBB updateRange;

	public TileEntityVillager() {

		this(null);
	}

	/**
	 * Only the dummy's profession and recipe list are kept; the villager itself is discarded.
	 */
	public TileEntityVillager(World world) {

		field_145850_b = world;

		// dummy villager with a random trade applied
		EntityVillager dummyVillager = new EntityVillager(world);
		// The random trade must be added before the recipe list is read below, so that the list
		// includes it.
		VillagerRegistry.applyRandomTrade(dummyVillager, dummyVillager.func_70681_au());

		// reuse
		profession = dummyVillager.func_70946_n();
		tradeList = dummyVillager.func_70934_b(null);

		// store
		tradeInventory = new ItemStack[3];
	}

	/**
	 * Sends the full saved state; the metadata value 1 is the one onDataPacket accepts.
	 */
	@Override
	/** Send TileEntity update */
	public Packet func_145844_m() {

		NBTTagCompound tag = new NBTTagCompound();
		func_145841_b(tag);

		final int METADATA = 1;
		return new S35PacketUpdateTileEntity(field_145851_c, field_145848_d, field_145849_e, METADATA, tag);
	}
	
	@Override
	/** Receive TileEntity update */
	public void onDataPacket(NetworkManager netManager, S35PacketUpdateTileEntity pkt) {

		// client-side
		// receive setup packet

		// MetaData (only use for validation)
		final int THIS_METADATA = 1;
		int distantMetaData = pkt.func_148853_f();
		// Packets with other metadata or other coordinates are dropped without changing anything.
		if (distantMetaData == THIS_METADATA) {

			// Validate Coordinates
			int x = pkt.func_148856_c();
			if (x != field_145851_c) {
				return;
			}
			int y = pkt.func_148855_d();
			if (y != field_145848_d) {
				return;
			}
			int z = pkt.func_148854_e();
			if (z != field_145849_e) {
				return;
			}

			// Processing
			NBTTagCompound tag = pkt.func_148857_g();
			if (tag != null) {
				func_145839_a(tag);
			}
		}
	}

	public void setProfession(int _profession) {

		profession = _profession;
	}

	public int getProfession() {

		return profession;
	}

	public MerchantRecipeList getTrades() {

		return tradeList;
	}

	public void setTrades(MerchantRecipeList _tradeList) {

		tradeList = _tradeList;
	}

	public ItemStack[] getItemStacks() {

		return tradeInventory;
	}

	public int getTradeIndex() {

		return tradeIndex;
	}

	/**
	 * Clamps into the list: with 3 recipes, 5 becomes 2 and -1 becomes 0. With an empty list, any
	 * non-negative index becomes -1.
	 */
	public void setTradeIndex(int index) {

		if (index < 0) {
			index = 0;
		} else if (index >= tradeList.size()) {
			index = tradeList.size() - 1;
		}
		tradeIndex = index;
	}

	public AxisAlignedBB getUpdateRange() {
		return updateRange;
	}

	/**
	 * Loading overwrites only the slots named in the tag; a slot that has no entry keeps its
	 * current stack.
	 */
	@Override
	public void func_145839_a(NBTTagCompound tagCompound) {

		super.func_145839_a(tagCompound);

		{
			NBTTagList items;
			if (tagCompound.func_74764_b("Items")) {

				// Type 10 asks for a list of compound tags, the form the save method writes.
				items = tagCompound.func_150295_c("Items", 10);
				if (items != null) {

					int tags = items.func_74745_c();
					if (tags > 0) {

						// At most three entries are read, even if the tag holds more.
						for (int i = 0; i < tags && i < tradeInventory.length; i++) {

							NBTTagCompound base = items.func_150305_b(i);
							try {
								// The slot byte is masked to 0..255; a slot of 3 or more throws
								// out of the array, and the empty catch skips that entry.
								int slot = base.func_74771_c("Slot") & 0xff;
								tradeInventory[slot] = ItemStack.func_77949_a(base);
							} catch (Exception e) {
							}
						}
					}
				}
			}

			MerchantRecipeList savedTrade = null;

			// load
			this.profession = tagCompound.func_74762_e("Profession");
			// Read as a short to match the short that the save method writes.
			this.tradeIndex = tagCompound.func_74765_d("TradeIndex");
			{
				NBTTagCompound savedTradeRecipes = tagCompound.func_74775_l("Trade");
				if (savedTradeRecipes != null) {
					savedTrade = new MerchantRecipeList(savedTradeRecipes);
				}
			}

			// validate
			if (savedTrade != null && savedTrade.size() > 0) {
				this.tradeList = savedTrade;
			}

		}

	}

	/**
	 * Writes only non-empty slots, each tagged with its slot byte, so the load method can put it
	 * back where it was.
	 */
	@Override
	public void func_145841_b(NBTTagCompound tagCompound) {

		super.func_145841_b(tagCompound);

		{
			// Items
			NBTTagList items = new NBTTagList();
			for (byte i = 0; i < 3; i++) {

				NBTTagCompound item = new NBTTagCompound();
				if (tradeInventory[i] != null) {
					tradeInventory[i].func_77955_b(item);
					item.func_74774_a("Slot", i);
					items.func_74742_a(item);
				}
			}
			tagCompound.func_74782_a("Items", items);

			// Currently Profession
			tagCompound.func_74768_a("Profession", profession);

			// TradeSetting
			tagCompound.func_74777_a("TradeIndex", (short) tradeIndex);
			NBTTagCompound saveTradeRecipes = null;
			try {
				// If serializing throws, including on a null list, the "Trade" key is left out and
				// a later load keeps its existing trades.
				saveTradeRecipes = tradeList.func_77202_a();
			} catch (Exception e) {
			}
			if (saveTradeRecipes != null) {
				tagCompound.func_74782_a("Trade", saveTradeRecipes);
			}
		}
	}

	@Override
	public void func_145845_h() {

		// Spans 16 blocks on each axis around the block centre: for x = 10 it runs from 2.5 to
		// 18.5, centred on 10.5.
		if (updateRange == null) {
			// min x, y, z, max x, y, z around the block
			updateRange = AxisAlignedBB.func_72330_a(field_145851_c - 7.5D, field_145848_d - 7.5D, field_145849_e - 7.5D, field_145851_c + 8.50D, field_145848_d + 8.50D, field_145849_e + 8.50D);
		}

		// **************************
		// server-side processing
		// **************************

		// Check Server
		if (field_145850_b.field_72995_K == true) {
			// Trades happen only on the server; the client gets its state from the update packet.
			return;
		}

		// Check Redstone Power
		if (field_145850_b.func_72864_z(field_145851_c, field_145848_d, field_145849_e)) {
			// A powered block pauses trading.
			return;
		}

		// Check Material
		if (tradeInventory[0] == null && tradeInventory[1] == null) {
			return;
		}

		// Check Result Stack
		if (tradeInventory[2] != null) {
			int stackCount = tradeInventory[2].field_77994_a;
			if (stackCount >= tradeInventory[2].func_77976_d()) {
				// A result stack already at its limit stops the trade before any recipe lookup.
				return;
			}
		}

		MerchantRecipe recipe = null;
		// When both slots hold equal items, the lookup passes slot 0 alone as a single material.
		if (tradeInventory[0] != null && tradeInventory[1] != null && tradeInventory[0].func_77969_a(tradeInventory[1])) {

			// both material stacks hold the same item
			try {
				// A lookup that throws on null input counts as no match.
				recipe = this.tradeList.func_77203_a(tradeInventory[0], null, this.tradeIndex);
			} catch (NullPointerException e) {
			}

		} else {

			// order
			// A: tradeInventory[0] || tradeInventory[1]
			// A || null
			// null || A
			// null || null
			try {
				// Tries the slots in order and then reversed, so it does not matter which slot
				// holds which material.
				recipe = this.tradeList.func_77203_a(tradeInventory[0], tradeInventory[1], this.tradeIndex);
			} catch (NullPointerException e) {
			}

			// reverse order
			// B: tradeInventory[1] || tradeInventory[0]
			if (recipe == null) {

				try {
					recipe = this.tradeList.func_77203_a(tradeInventory[1], tradeInventory[0], this.tradeIndex);
				} catch (NullPointerException e) {
				}
			}
		}

		if (recipe == null) {
			return;
		}

		ItemStack[] buyStack = new ItemStack[2];
		// The recipe's own result stack; only its copy or its count is added to slot 2.
		ItemStack stack = recipe.func_77397_d();
		if (stack == null) {
			return;
		}

		// Result
		if (tradeInventory[2] != null) {

			Item item1 = tradeInventory[2].func_77973_b();
			Item item2 = stack.func_77973_b();
			// Slot 2 can only grow when the item, damage and tags all match the result exactly;
			// two null tags count as a match.
			if (item1 != item2) {
				return;
			}

			int meta1 = tradeInventory[2].func_77960_j();
			int meta2 = stack.func_77960_j();
			if (meta1 != meta2) {
				return;
			}

			NBTTagCompound tag1 = tradeInventory[2].func_77978_p();
			NBTTagCompound tag2 = stack.func_77978_p();

			if (tag1 != null && tag2 != null) {
				if (!tag1.equals(tag2)) {
					return;
				}
			} else if (tag1 == null && tag2 == null) {
			} else {
				return;
			}

			int stackCount = tradeInventory[2].field_77994_a;
			// The whole result must fit: 60 in the slot plus 5 against a limit of 64 gives 65, so
			// there is no trade.
			if (stackCount + stack.field_77994_a > tradeInventory[2].func_77976_d()) {
				return;
			}
		}

		// Material
		buyStack[0] = recipe.func_77394_a();
		buyStack[1] = recipe.func_77396_b();

		// A recipe with no cost at all produces nothing.
		if (buyStack[0] == null && buyStack[1] == null) {
			return;
		}

		// Purchase
		if (buyStack[1] == null) {

			// A single cost is taken from slot 0 if it is filled, otherwise from slot 1. With 10
			// items and a cost of 3, 7 remain; if exactly 3 were there, the slot is emptied.
			int i = 0;
			if (tradeInventory[0] != null) {
				i = 0;
			} else {
				i = 1;
			}

			// check enough count
			if (tradeInventory[i].field_77994_a < buyStack[0].field_77994_a) {
				return;
			}

			// reduce
			tradeInventory[i].field_77994_a -= buyStack[0].field_77994_a;

			// check
			if (tradeInventory[i].field_77994_a <= 0) {
				tradeInventory[i] = null;
			}
		} else {

			if (tradeInventory[0] != null && tradeInventory[1] != null) {

				int i, j;
				// Slot i gets the first cost when its item matches that slot's item. Both counts
				// are checked before anything is taken, so a failed check leaves both slots
				// untouched.
				if (buyStack[0].func_77973_b() == tradeInventory[0].func_77973_b()) {
					i = 0;
					j = 1;
				} else {
					i = 1;
					j = 0;
				}
				// check enough count
				if (tradeInventory[i].field_77994_a < buyStack[0].field_77994_a || tradeInventory[j].field_77994_a < buyStack[1].field_77994_a) {
					return;
				}

				// reduce
				tradeInventory[i].field_77994_a -= buyStack[0].field_77994_a;
				// check
				if (tradeInventory[i].field_77994_a <= 0) {
					tradeInventory[i] = null;
				}

				// reduce
				tradeInventory[j].field_77994_a -= buyStack[1].field_77994_a;
				// check
				if (tradeInventory[j].field_77994_a <= 0) {
					tradeInventory[j] = null;
				}
			}
		}

		// Create or Add StackSize
		if (tradeInventory[2] == null) {
			// Copying keeps later increases in slot 2 from changing the recipe's own stack.
			tradeInventory[2] = stack.func_77946_l();
		} else {
			tradeInventory[2].field_77994_a += stack.field_77994_a;
		}

	}

	@Override
	public int func_70302_i_() {

		return tradeInventory.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {

		if (index < 0 || index >= tradeInventory.length) {
			return null;
		}
		return tradeInventory[index];
	}

	@Override
	public ItemStack func_70298_a(int index, int amount) {

		if (index < 0 || index >= tradeInventory.length) {
			return null;
		}

		if (tradeInventory[index] != null) {
			ItemStack itemstack;
			// A request as large as the stack hands over the stack itself and empties the slot; a
			// smaller one splits off part of it.
			if (tradeInventory[index].field_77994_a <= amount) {

				itemstack = tradeInventory[index];
				tradeInventory[index] = null;
				return itemstack;
			} else {

				itemstack = tradeInventory[index].func_77979_a(amount);
				if (tradeInventory[index].field_77994_a == 0) {
					tradeInventory[index] = null;
				}

				return itemstack;
			}
		}
		return null;
	}

	public ItemStack func_70304_b(int index) {

		return null;
	}

	/**
	 * The stack is stored first and then trimmed in place to 64, so the stored object and the
	 * caller's object both end up trimmed.
	 */
	public void func_70299_a(int index, ItemStack itemStack) {

		if (index < 0 || index >= tradeInventory.length) {
			return;
		}
		tradeInventory[index] = itemStack;
		if (itemStack != null && itemStack.field_77994_a > func_70297_j_()) {
			itemStack.field_77994_a = func_70297_j_();
		}
	}

	public String func_145825_b() {
		return "container.villagerblock";
	}

	public boolean func_145818_k_() {
		return false;
	}

	public int func_70297_j_() {

		return 64;
	}

	public boolean func_70300_a(EntityPlayer player) {

		// Returns false once this tile is no longer the one at its position, for example after it
		// has been replaced.
		if (field_145850_b.func_147438_o(field_145851_c, field_145848_d, field_145849_e) != this) {
			return false;
		}
		// squared distance: player must be within 8 blocks
		if (player.func_70092_e(this.field_145851_c + 0.5D, this.field_145848_d + 0.5D, this.field_145849_e + 0.5D) > 64.0D) {
			return false;
		}
		return true;
	}

	public void func_70295_k_() {
	}

	public void func_70305_f() {
	}

	/**
	 * Accepts any item in any slot; the sided checks below limit automation.
	 */
	public boolean func_94041_b(int index, ItemStack itemstack) {
		return true;
	}

	public int[] func_94128_d(int side) {

		return accessibleIndexes;
	}

	@Override
	public boolean func_102007_a(int index, ItemStack itemStack, int side) {

		return index != 2;// Result slot cannot be inserted into
	}

	@Override
	public boolean func_102008_b(int index, ItemStack itemstack, int side) {

		return index == 2;// Only the result is extractable
	}

	public void func_70932_a_(EntityPlayer entityplayer) {

	}

	/**
	 * There is never a customer; the merchant callbacks here do nothing.
	 */
	public EntityPlayer func_70931_l_() {

		return null;
	}

	/**
	 * Gives the same list to every player, with no per-player variation.
	 */
	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer entityplayer) {

		return tradeList;
	}

	/**
	 * Replaces the list without clamping tradeIndex to its new size.
	 */
	public void func_70930_a(MerchantRecipeList merchantrecipelist) {

		// TradeList setting
		tradeList = merchantrecipelist;
	}

	public void func_70933_a(MerchantRecipe merchantrecipe) {

	}

	public void func_110297_a_(ItemStack tradeResult) {

	}

}
