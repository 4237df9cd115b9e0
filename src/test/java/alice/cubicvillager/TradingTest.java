/*
 * Tests the trader tile, which on world ticks turns the selected trade's inputs in slots 0 and 1
 * into its output in slot 2, along with its saving, loading, client sync and side rules. Other
 * tests open the trading screen by activating the block, page through trades with its arrow
 * buttons, and move stacks with the container's shift-click. The trader helper places the block at
 * 0, 5, 0 in the given world and installs the trades. Each assert follows a tick, since trading
 * happens only when the world ticks.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerSlab;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.client.gui.GuiAutoMerchant;
import alice.cubicvillager.tileentity.TileEntityVillager;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.S35PacketUpdateTileEntity;
import net.minecraft.village.MerchantRecipe;

import org.junit.Test;

/** The trader tile trading on its ticks, and the trading screen with its container. */
public class TradingTest extends ModTestBase {

	private TileEntityVillager trader(net.minecraft.world.World w, MerchantRecipe... recipes) {
		// The tile is fetched again after setTrades rather than kept from the placing call.
		w.func_147465_d(0, 5, 0, block(BlockVillagerTrader.class), 0, 3);
		tile(w, 0, 5, 0).setTrades(trades(recipes));
		return tile(w, 0, 5, 0);
	}

	@Test
	public void traderTileTradesSavesLoadsAndSyncs() {
		TileEntityVillager tile = trader(world, new MerchantRecipe(stack("wheat", 2), stack("emerald", 1)));
		tile.setProfession(4);
		tile.func_70299_a(1, stack("wheat", 5));
		world.func_72835_b();
		world.func_72835_b();
		// Five wheat at two per trade: two ticks make two emeralds and leave one wheat (5 - 2 - 2
		// = 1), and the third tick cannot trade with one wheat.
		assertEquals(2, tile.func_70301_a(2).field_77994_a);
		assertEquals(1, tile.func_70301_a(1).field_77994_a);
		world.func_72835_b();
		assertEquals(2, tile.func_70301_a(2).field_77994_a);

		NBTTagCompound tag = new NBTTagCompound();
		tile.func_145841_b(tag);
		TileEntityVillager loaded = new TileEntityVillager();
		loaded.func_145839_a(tag);
		assertEquals(4, loaded.getProfession());
		assertEquals(1, loaded.func_70301_a(1).field_77994_a);
		assertEquals(2, loaded.func_70301_a(2).field_77994_a);
		// Loaded trades keep their stack sizes, here the first buy stack's 2.
		assertEquals(2, ((MerchantRecipe) loaded.getTrades().get(0)).func_77394_a().field_77994_a);

		TileEntityVillager seen = trader(client, new MerchantRecipe(stack("coal", 1), stack("paper", 1)));
		seen.setProfession(1);
		// Neither a packet with type 2 at the tile's position nor one at 0, 6, 0 changes seen,
		// which stays at profession 1. Only the packet from tile.func_145844_m() is applied.
		seen.onDataPacket(null, new S35PacketUpdateTileEntity(0, 5, 0, 2, tag));
		seen.onDataPacket(null, new S35PacketUpdateTileEntity(0, 6, 0, 1, tag));
		assertEquals(1, seen.getProfession());
		seen.onDataPacket(null, (S35PacketUpdateTileEntity) tile.func_145844_m());
		assertEquals(4, seen.getProfession());
		assertEquals(2, seen.func_70301_a(2).field_77994_a);

		// Every side exposes slots 0 to 2. Items may be inserted into 0 and 1 only, and extracted
		// from 2 only.
		assertArrayEquals(new int[] { 0, 1, 2 }, tile.func_94128_d(0));
		assertTrue(tile.func_102007_a(0, null, 1) && tile.func_102007_a(1, null, 1) && !tile.func_102007_a(2, null, 1));
		assertTrue(!tile.func_102008_b(0, null, 0) && !tile.func_102008_b(1, null, 0) && tile.func_102008_b(2, null, 0));
	}

	@Test
	public void tradingFollowsItsRules() {
		MerchantRecipe two = new MerchantRecipe(stack("paper", 3), stack("diamond", 1), stack("blaze_rod", 1));
		TileEntityVillager tile = trader(world, new MerchantRecipe(stack("wheat", 2), stack("emerald", 1)), two);
		// With two trades the index is clamped to 0..1: 9 becomes 1 and -3 becomes 0.
		tile.setTradeIndex(9);
		assertEquals(1, tile.getTradeIndex());
		tile.setTradeIndex(-3);
		assertEquals(0, tile.getTradeIndex());

		tile.func_70299_a(0, stack("wheat", 1));
		// One wheat is below the two the trade needs, so slot 2 stays empty.
		world.func_72835_b();
		assertNull(tile.func_70301_a(2));
		tile.func_70299_a(0, stack("wheat", 4));
		tile.func_70299_a(2, stack("coal", 1));
		// Slot 2 holds coal, which cannot stack with the output, so no wheat is taken.
		world.func_72835_b();
		assertEquals(4, tile.func_70301_a(0).field_77994_a);
		tile.func_70299_a(2, stack("emerald", 64));
		// A full stack of 64 emeralds also blocks the trade.
		world.func_72835_b();
		assertEquals(4, tile.func_70301_a(0).field_77994_a);
		tile.func_70299_a(2, null);
		// A redstone block next to the tile stops trading; once it is removed, the next tick
		// trades.
		world.func_147465_d(1, 5, 0, (Block) Block.field_149771_c.func_82594_a("redstone_block"), 0, 3);
		world.func_72835_b();
		assertNull(tile.func_70301_a(2));
		world.func_147468_f(1, 5, 0);
		world.func_72835_b();
		assertEquals(1, tile.func_70301_a(2).field_77994_a);

		tile.setTradeIndex(1);
		tile.func_70299_a(0, stack("diamond", 1));
		tile.func_70299_a(1, stack("paper", 2));
		tile.func_70299_a(2, null);
		// The inputs sit in the slots opposite to the recipe's order and still match, but two
		// paper are short of three.
		world.func_72835_b();
		assertNull(tile.func_70301_a(2));
		tile.func_70299_a(1, stack("paper", 3));
		world.func_72835_b();
		// With three paper the trade runs and empties both input slots.
		assertEquals(1, tile.func_70301_a(2).field_77994_a);
		assertNull(tile.func_70301_a(0));
		assertNull(tile.func_70301_a(1));

		TileEntityVillager remote = trader(client, new MerchantRecipe(stack("wheat", 2), stack("emerald", 1)));
		remote.func_70299_a(0, stack("wheat", 4));
		// A tile in the client world never trades.
		client.func_72835_b();
		assertNull(remote.func_70301_a(2));
	}

	private static Object field(Object target, String name) throws Exception {
		// getDeclaredField looks only at the object's own runtime class, not its superclasses.
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}

	@Test
	public void tradingScreenShowsTheRecipeAndItsArrowsSelectTheTrade() throws Exception {
		MerchantRecipe[] recipes = { new MerchantRecipe(new ItemStack(block(BlockVillagerSlab.class), 2), new ItemStack(block(BlockVillager.class))),
				new MerchantRecipe(stack("coal", 1), stack("paper", 1)), new MerchantRecipe(stack("coal", 2), stack("paper", 1)) };
		TileEntityVillager server = trader(world, recipes);
		TileEntityVillager seen = trader(client, recipes);
		world.func_72835_b();
		// Activating the block opens GuiAutoMerchant as the client's current screen.
		block(BlockVillagerTrader.class).func_149727_a(world, 0, 5, 0, player, 1, 0F, 0F, 0F);
		GuiAutoMerchant gui = (GuiAutoMerchant) mc.field_71462_r;
		GuiButton next = (GuiButton) field(gui, "nextRecipeButtonIndex"), previous = (GuiButton) field(gui, "previousRecipeButtonIndex");
		// After an update at index 0, next is enabled and previous is disabled.
		gui.func_73876_c();
		assertTrue(next.field_146124_l);
		assertFalse(previous.field_146124_l);

		// Centers the 176 by 166 screen on a 427 by 240 display: left = 125 (251/2 rounded down)
		// and top = 37.
		int left = (427 - 176) / 2, top = (240 - 166) / 2;
		gui.func_73863_a(left + 37, top + 25, 0F);
		List<Object> drawn = Tessellator.field_78398_a.drawn;
		assertTrue(drawn.contains("Villager Block") && drawn.contains("container.inventory") && drawn.contains("Villager Slab"));
		// Drawn output is recorded in order; the stack recorded two entries before the slab's name
		// is trade 0's first buy stack.
		assertEquals(recipes[0].func_77394_a(), drawn.get(drawn.indexOf("Villager Slab") - 2));

		// Clicking one pixel inside next moves both the client tile and the server tile to index
		// 1.
		gui.func_73864_a(next.field_146128_h + 1, next.field_146129_i + 1, 0);
		assertEquals(1, seen.getTradeIndex());
		assertEquals(1, server.getTradeIndex());
		gui.func_73876_c();
		gui.func_73864_a(next.field_146128_h + 1, next.field_146129_i + 1, 0);
		gui.func_73876_c();
		// At the last index, next is disabled and previous is enabled.
		assertFalse(next.field_146124_l);
		assertTrue(previous.field_146124_l);
		// A click on the disabled next leaves the index at 2.
		gui.func_73864_a(next.field_146128_h + 1, next.field_146129_i + 1, 0);
		assertEquals(2, server.getTradeIndex());
	}

	@Test
	public void containerShiftClicksBetweenTheTraderAndThePlayer() {
		TileEntityVillager tile = trader(world, new MerchantRecipe(stack("wheat", 2), stack("emerald", 1)));
		block(BlockVillagerTrader.class).func_149727_a(world, 0, 5, 0, player, 1, 0F, 0F, 0F);
		Container container = player.field_71070_bA;
		// 3 trader slots plus 36 player slots.
		assertEquals(39, container.field_75151_b.size());
		// The output slot accepts no items.
		assertFalse(((Slot) container.field_75151_b.get(2)).func_75214_a(stack("emerald", 1)));

		tile.func_70299_a(0, stack("wheat", 5));
		tile.func_70299_a(2, stack("emerald", 3));
		container.func_82846_b(player, 0);
		container.func_82846_b(player, 2);
		assertNull(tile.func_70301_a(0));
		assertNull(tile.func_70301_a(2));
		// Shift-clicking sends the wheat to inventory index 9 and the emeralds to index 8.
		assertEquals(5, player.field_71071_by.field_70462_a[9].field_77994_a);
		assertEquals(3, player.field_71071_by.field_70462_a[8].field_77994_a);

		player.field_71071_by.field_70462_a[0] = stack("coal", 7);
		// Container slot 30 is 3 trader slots plus 27 main slots, which is hotbar slot 0. All 7
		// coal go to trader slot 0 and none to the output.
		container.func_82846_b(player, 30);
		assertEquals(7, tile.func_70301_a(0).field_77994_a);
		assertNull(tile.func_70301_a(2));
		// Container slot 3 holds the 5 wheat at inventory index 9; slot 0 is taken by coal, so
		// they go to slot 1.
		container.func_82846_b(player, 3);
		assertEquals(5, tile.func_70301_a(1).field_77994_a);
		// Shift-clicking the now empty slot 30 returns null.
		assertNull(container.func_82846_b(player, 30));
	}
}
