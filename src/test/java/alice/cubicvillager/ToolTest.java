/*
 * Tests the blockelize tool item, the recipe in which an axe splits a villager block into two
 * slabs, and the extra drops a villager gives when the player kills it. Recipes run through craft,
 * which acts like a player taking a result: it looks up the grid's output, posts ItemCraftedEvent
 * with the grid, and then uses up one item from each filled cell. The event comes before that
 * decrement. The tool is always placed in hotbar slot 0, and drops are read back from the world
 * with the base class's drops helper.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerSlab;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.item.ItemVillagerBlockelize;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.village.MerchantRecipe;

import org.junit.Test;

/** The blockelize tool, slabs from a villager block and an axe, villager drops. */
public class ToolTest extends ModTestBase {

	private static InventoryCrafting grid(Object... cells) {
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		// Cells fill in row-major order from index 0. Cells left out stay null, so a call with two
		// arguments fills only the top-left two cells.
		for (int i = 0; i < cells.length; i++) grid.func_70299_a(i, (ItemStack) cells[i]);
		return grid;
	}

	/** The grid's result taken by the player: ItemCraftedEvent, then one of each cell is used up. */
	private ItemStack craft(InventoryCrafting grid) {
		ItemStack result = CraftingManager.func_77594_a().func_82787_a(grid, world);
		// When there is no result, no event is posted and the grid is left untouched; the null
		// asserts at the end of the axe test depend on this.
		if (result == null) return null;
		FMLCommonHandler.instance().bus().post(new PlayerEvent.ItemCraftedEvent(player, result, grid));
		for (int i = 0; i < 9; i++) {
			ItemStack cell = grid.func_70301_a(i);
			// Each filled cell loses one item, and a cell that reaches zero is emptied.
			if (cell != null && --cell.field_77994_a <= 0) grid.func_70299_a(i, null);
		}
		return result;
	}

	/**
	 * The same stack is put in hotbar slot 0 and returned, so changes the item makes to it can be
	 * read from the returned reference.
	 */
	private ItemStack tool(int damage) {
		ItemStack tool = new ItemStack(ItemManager.getItem(ItemVillagerBlockelize.class));
		tool.func_77964_b(damage);
		player.field_71071_by.field_70462_a[0] = tool;
		return tool;
	}

	private ItemStack villagerBlock() {
		return new ItemStack(block(BlockVillager.class));
	}

	@Test
	public void toolIsCraftedAndRepairedWithAnEmerald() {
		// Seven cells: the top row holds nothing, a diamond and a vanilla block; the middle row
		// holds nothing, a blaze rod and a diamond; the bottom row starts with a blaze rod.
		ItemStack crafted = craft(grid(null, stack("diamond", 1), new ItemStack(Blocks.field_150475_bE), null, stack("blaze_rod", 1), stack("diamond", 1), stack("blaze_rod", 1)));
		assertEquals(ItemManager.getItem(ItemVillagerBlockelize.class), crafted.func_77973_b());
		ItemStack tool = tool(30);
		player.field_71071_by.field_70462_a[5] = stack("emerald", 2);
		Item item = tool.func_77973_b();
		// At damage 30 with two emeralds in slot 5, one use brings damage to 9 and spends one
		// emerald.
		item.func_77659_a(tool, world, player);
		assertEquals(9, tool.func_77960_j());
		assertEquals(1, player.field_71071_by.field_70462_a[5].field_77994_a);
		// The second use spends the last emerald, and slot 5 becomes null.
		item.func_77659_a(tool, world, player);
		assertNull(player.field_71071_by.field_70462_a[5]);
		tool.func_77964_b(30);
		// With no emerald, damage stays at 30. An undamaged tool spends no emerald either.
		item.func_77659_a(tool, world, player);
		assertEquals(30, tool.func_77960_j());
		player.field_71071_by.field_70462_a[5] = stack("emerald", 2);
		tool.func_77964_b(0);
		item.func_77659_a(tool, world, player);
		assertEquals(2, player.field_71071_by.field_70462_a[5].field_77994_a);
		tool.func_77964_b(30);
		// With this capability flag set, use neither repairs the tool nor takes an emerald.
		player.field_71075_bZ.field_75098_d = true;
		item.func_77659_a(tool, world, player);
		assertEquals(30, tool.func_77960_j());
		assertEquals(2, player.field_71071_by.field_70462_a[5].field_77994_a);
	}

	@Test
	public void toolPicksUpTraderBlocksAndCapturesVillagers() {
		place(world, player, new ItemStack(block(BlockVillagerTrader.class)), 0, 5, 0, 0F);
		int profession = tile(world, 0, 5, 0).getProfession();
		ItemStack tool = tool(40);
		Item item = tool.func_77973_b();
		// Sneak bypasses use on an empty spot but not on the trader block.
		assertFalse(item.doesSneakBypassUse(world, 0, 5, 0, player));
		assertTrue(item.doesSneakBypassUse(world, 0, 6, 0, player));
		// Picking up the block leaves air and drops an item tagged with the tile's profession;
		// damage rises from 40 to 42.
		assertTrue(item.onItemUseFirst(tool, player, world, 0, 5, 0, 1, 0F, 0F, 0F));
		assertEquals(Blocks.field_150350_a, world.func_147439_a(0, 5, 0));
		assertEquals(profession, drops(world).get(0).func_77978_p().func_74762_e("Profession"));
		assertEquals(42, tool.func_77960_j());
		place(world, player, new ItemStack(block(BlockVillagerTrader.class)), 0, 5, 0, 0F);
		// At damage 42 the same use is refused and the block stays in place.
		assertFalse(item.onItemUseFirst(tool, player, world, 0, 5, 0, 1, 0F, 0F, 0F));
		assertTrue(world.func_147439_a(0, 5, 0) instanceof BlockVillagerTrader);

		EntityVillager villager = new EntityVillager(world, 2);
		villager.func_70873_a(-50);
		world.func_72838_d(villager);
		// The villager, given age -50, is refused while the tool is at damage 42. After a reset to
		// 0, a player target is refused, and the villager is captured: it is marked dead, its drop
		// records profession 2, and damage becomes 1.
		assertFalse(item.onLeftClickEntity(tool, player, villager));
		tool.func_77964_b(0);
		assertFalse(item.onLeftClickEntity(tool, player, join(world, "Alex", 0, 5, 0)));
		assertTrue(item.onLeftClickEntity(tool, player, villager));
		assertFalse(villager.func_70631_g_());
		assertTrue(villager.field_70128_L);
		assertEquals(2, drops(world).get(1).func_77978_p().func_74762_e("Profession"));
		assertEquals(1, tool.func_77960_j());
	}

	@Test
	public void villagerBlockAndAxeMakeTwoSlabsKeepingTheAxe() {
		ItemStack axe = stack("iron_axe", 1);
		// The villager block goes in cell 0 and the axe in cell 4. The result is two slabs, the
		// block is used up, and the same axe stays in cell 4 with damage 1.
		InventoryCrafting grid = grid(villagerBlock(), null, null, null, axe);
		ItemStack slabs = craft(grid);
		assertEquals(block(BlockVillagerSlab.class), ((ItemBlock) slabs.func_77973_b()).field_150939_a);
		assertEquals(2, slabs.field_77994_a);
		assertNull(grid.func_70301_a(0));
		assertEquals(axe, grid.func_70301_a(4));
		assertEquals(1, axe.func_77960_j());

		player.field_71075_bZ.field_75098_d = true;
		// With the capability flag set, the axe takes no damage.
		craft(grid(villagerBlock(), axe));
		assertEquals(1, axe.func_77960_j());
		player.field_71075_bZ.field_75098_d = false;
		ItemStack worn = stack("wooden_axe", 1);
		// A wooden axe already at damage 59 is not kept, so cell 0 ends up empty.
		worn.func_77964_b(59);
		grid = grid(worn, villagerBlock());
		craft(grid);
		assertNull(grid.func_70301_a(0));

		// Two axes, an axe alone, a sword in place of the axe, or an axe with a sword each give no
		// result.
		assertNull(craft(grid(villagerBlock(), stack("iron_axe", 1), stack("stone_axe", 1))));
		assertNull(craft(grid(stack("iron_axe", 1))));
		assertNull(craft(grid(villagerBlock(), stack("iron_sword", 1))));
		assertNull(craft(grid(villagerBlock(), stack("iron_axe", 1), stack("iron_sword", 1))));
		// A trader block alone in cell 1 gives a trader block.
		ItemStack trader = craft(grid(null, new ItemStack(block(BlockVillagerTrader.class))));
		assertEquals(block(BlockVillagerTrader.class), ((ItemBlock) trader.func_77973_b()).field_150939_a);
	}

	/** A villager with three trades at 2, 5, 2, killed by the player holding the item. */
	private void kill(ItemStack held, DamageSource source) {
		EntityVillager villager = new EntityVillager(world, 0);
		NBTTagCompound tag = new NBTTagCompound();
		MerchantRecipe trade = new MerchantRecipe(stack("wheat", 10), stack("emerald", 1));
		tag.func_74782_a("Offers", trades(trade, trade, trade).func_77202_a());
		villager.func_70037_a(tag);
		villager.func_70107_b(2, 5, 2);
		world.func_72838_d(villager);
		player.field_71071_by.field_70462_a[0] = held;
		// With no source given, the damage source is the player.
		villager.func_70645_a(source == null ? DamageSource.func_76365_a(player) : source);
	}

	@Test
	public void villagerKilledWithASwordOrAxeDropsSlabsAndEmeralds() {
		for (String weapon : new String[] { "iron_sword", "diamond_axe" }) {
			// A fresh world for each weapon keeps drops from the first pass out of the second
			// pass's counts.
			newWorld();
			kill(stack(weapon, 1), null);
			assertEquals(2, drops(world).size());
			assertEquals(block(BlockVillagerSlab.class), ((ItemBlock) drops(world).get(0).func_77973_b()).field_150939_a);
			assertEquals(2, drops(world).get(0).field_77994_a);
			// With three trades, the second drop is a stack of 3; drops arrive in the order slabs,
			// then emeralds.
			assertEquals(3, drops(world).get(1).field_77994_a);
			// The entity at index 2 of the world's entity list is at height 6, one above the
			// villager's 5.
			assertEquals(6, ((EntityItem) world.field_72996_f.get(2)).field_70163_u, 0);
		}
	}

	@Test
	public void otherDeathsDropNothingMore() {
		// All five kills share one world, so the single empty check at the end covers every case:
		// no held item, coal, a villager as the source, fall damage, and the capability flag set.
		kill(null, null);
		kill(stack("coal", 1), null);
		kill(stack("iron_sword", 1), DamageSource.func_76358_a(new EntityVillager(world)));
		kill(stack("iron_sword", 1), new DamageSource("fall"));
		player.field_71075_bZ.field_75098_d = true;
		kill(stack("iron_sword", 1), null);
		assertTrue(drops(world).isEmpty());
	}
}
