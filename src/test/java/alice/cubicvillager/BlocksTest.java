/*
 * Tests the villager block, the slab and the trader in the server and client worlds that
 * ModTestBase builds. It covers facing and face icons, idle sounds run by scheduled updates, slab
 * metadata and bounds from the hit point, and the trader turning back into a villager on two
 * stacked field_150475_bE blocks. It also covers how sneaking, creative mode, height and a wrong
 * tile change that outcome, plus right-click screens, drops, pick and smelt results, and the
 * profession tooltip. Each test gets fresh worlds, but the mod and its static config fields such
 * as chanceIdleSound stay loaded, so a value a test sets carries into later tests.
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
import alice.cubicvillager.inventory.ContainerAutoMerchant;
import alice.cubicvillager.client.gui.GuiAutoMerchant;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.tileentity.TileEntityVillager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.village.MerchantRecipe;

import org.junit.Test;

/** The villager block, the slab and the trader block in a world. */
public class BlocksTest extends ModTestBase {

	/**
	 * Returns the icon's name, so face assertions compare plain strings such as
	 * cubicvillager:VillagerTop.
	 */
	private static String icon(Block block, int side, int meta) {
		return block.func_149691_a(side, meta).func_94215_i();
	}

	/** A trader item tagged as a smith with one trade used 5 times. */
	private static ItemStack taggedTrader() {
		// The use count of 5 lets the villager test check that it is reset to 0 once the trade
		// reaches the spawned villager.
		MerchantRecipe used = new MerchantRecipe(stack("coal", 16), stack("emerald", 1));
		used.field_77400_d = 5;
		ItemStack item = new ItemStack(block(BlockVillagerTrader.class));
		item.func_77982_d(new NBTTagCompound());
		// Profession 3 is the one the tooltip test shows as Smith.
		item.func_77978_p().func_74768_a("Profession", 3);
		item.func_77978_p().func_74782_a("Trade", trades(used).func_77202_a());
		return item;
	}

	private List<EntityVillager> villagers() {
		List<EntityVillager> found = new ArrayList<EntityVillager>();
		// Walks the same entity list that drops reads, keeping only villagers.
		for (Object e : world.field_72996_f) if (e instanceof EntityVillager) found.add((EntityVillager) e);
		return found;
	}

	@Test
	public void villagerBlockFacesThePlacerAndPlaysItsIdleSound() {
		// Each test here that compares icon names makes this TextureMap call first.
		new TextureMap(0).func_110573_f();
		Block block = block(BlockVillager.class);
		// Yaw 90 gives metadata 3, and with metadata 3 side 5 shows the front face VillagerBFace.
		place(world, player, new ItemStack(block), 0, 5, 0, 90F);
		assertEquals(3, world.func_72805_g(0, 5, 0));
		assertEquals("cubicvillager:VillagerBFace", icon(block, 5, 3));
		assertEquals("cubicvillager:VillagerTop", icon(block, 2, 3));
		assertEquals("cubicvillager:VillagerTop", icon(block, 1, 3));
		assertEquals("cubicvillager:VillagerBottom", icon(block, 0, 3));
		// There is one pending update after placing and still one after the sound has played, so
		// the idle update keeps a single entry queued.
		assertEquals(1, world.pendingUpdates.size());

		// The chance is static and is set before ticking. With 1, exactly one idle sound plays
		// within the ten ticks.
		BlockVillager.chanceIdleSound = 1;
		for (int t = 0; t < 10; t++) world.func_72835_b();
		assertEquals(Arrays.asList("mob.villager.idle"), world.sounds);
		assertEquals(1, world.pendingUpdates.size());
	}

	@Test
	public void idleSoundNeverPlaysWhenDisabledAndOtherMetadataHasNoFront() {
		Block block = block(BlockVillager.class);
		new TextureMap(0).func_110573_f();
		for (int meta = 0; meta < 4; meta++) {
			// The loop index is both the x position and a quarter turn of yaw. The blocks at x 0
			// to 3 face yaw 0, 90, 180 and 270 and get metadata 2, 3, 0 and 1.
			place(world, player, new ItemStack(block), meta, 5, 0, meta * 90F);
		}
		assertArrayEquals(new int[] { 2, 3, 0, 1 }, new int[] { world.func_72805_g(0, 5, 0), world.func_72805_g(1, 5, 0), world.func_72805_g(2, 5, 0), world.func_72805_g(3, 5, 0) });
		// With metadata 7, outside 0 to 3, all four side faces show VillagerTop.
		for (int side = 2; side < 6; side++) assertEquals("cubicvillager:VillagerTop", icon(block, side, 7));
		// A negative chance silences the sound for thirty ticks, yet each of the four blocks keeps
		// its one pending update.
		BlockVillager.chanceIdleSound = -1;
		for (int t = 0; t < 30; t++) world.func_72835_b();
		assertTrue(world.sounds.isEmpty());
		assertEquals(4, world.pendingUpdates.size());
	}

	@Test
	public void slabShapeComesFromTheHitAndFacingFromThePlacer() {
		new TextureMap(0).func_110573_f();
		Block slab = block(BlockVillagerSlab.class);
		player.field_70177_z = 0F;
		// The item's use call hits side 2 of the block at 0,5,1 at point 0.9, 0.6, 0 with yaw 0,
		// and the slab lands at 0,5,0.
		new ItemStack(slab).func_77973_b().func_77648_a(new ItemStack(slab), player, world, 0, 5, 1, 2, 0.9F, 0.6F, 0F);
		// The 0x04 bit comes from the hit and the low bits, 2, from yaw 0.
		assertEquals(0x04 | 2, world.func_72805_g(0, 5, 0));
		slab.func_149719_a(world, 0, 5, 0);
		// With that metadata the bounds cover x 0.5 to 1 at full height and depth.
		assertArrayEquals(new double[] { 0.5, 0, 0, 1, 1, 1 }, new double[] { slab.field_149759_B, slab.field_149760_C, slab.field_149754_D, slab.field_149755_E, slab.field_149756_F, slab.field_149757_G }, 0);
		List<AxisAlignedBB> boxes = new ArrayList<AxisAlignedBB>();
		// The list is not cleared between the calls. A query box reaching x 0.6 overlaps the half
		// starting at 0.5 and adds one box; a box reaching only 0.4 misses it, so the count stays
		// at one.
		slab.func_149743_a(world, 0, 5, 0, AxisAlignedBB.func_72330_a(-1, 4, -1, 0.6, 7, 2), boxes, null);
		assertEquals(1, boxes.size());
		slab.func_149743_a(world, 0, 5, 0, AxisAlignedBB.func_72330_a(-1, 4, -1, 0.4, 7, 2), boxes, null);
		assertEquals(1, boxes.size());
		assertEquals("cubicvillager:VillagerBFaceR", icon(slab, 2, 6));
		assertEquals("cubicvillager:VillagerBVSlice", icon(slab, 4, 6));

		// Called with hit arguments, the result depends on side and hit point. Side 0 at y 0.5
		// gives 0x08; side 2 at x 0.05 gives 0x0C; on side 2 at x 0.5, y 0.1 gives 0x00 and y 0.9
		// gives 0x08.
		assertEquals(0x08, slab.func_149660_a(world, 0, 5, 0, 0, 0.5F, 0F, 0.5F, 0));
		assertEquals(0x0C, slab.func_149660_a(world, 0, 5, 0, 2, 0.05F, 0.6F, 0F, 0));
		assertEquals(0x00, slab.func_149660_a(world, 0, 5, 0, 2, 0.5F, 0.1F, 0F, 0));
		assertEquals(0x08, slab.func_149660_a(world, 0, 5, 0, 2, 0.5F, 0.9F, 0F, 0));
		// Setting metadata 0x08|1 directly moves the bottom of the bounds up to y 0.5.
		world.func_72921_c(0, 5, 0, 0x08 | 1, 2);
		slab.func_149719_a(world, 0, 5, 0);
		assertEquals(0.5, slab.field_149760_C, 0);
		// The bottom of the upper slab and the top of the lower slab (metadata 0) show
		// VillagerBHSlice; the top of the upper slab shows VillagerTop.
		assertEquals("cubicvillager:VillagerBHSlice", icon(slab, 0, 0x08));
		assertEquals("cubicvillager:VillagerBHSlice", icon(slab, 1, 0));
		assertEquals("cubicvillager:VillagerTop", icon(slab, 1, 0x08));
		// One Block object serves every position, so this call overwrites the bounds left by the
		// world query above with y 0 to 0.5.
		slab.func_149683_g();
		assertEquals(0.5, slab.field_149756_F, 0);
		assertEquals(0, slab.field_149760_C, 0);
	}

	@Test
	public void traderOnTwoEmeraldBlocksBecomesTheVillagerAgain() {
		// The two blocks at y 3 and 4 put the trader at y 5 directly on top of them.
		world.func_147465_d(0, 3, 0, Blocks.field_150475_bE, 0, 3);
		world.func_147465_d(0, 4, 0, Blocks.field_150475_bE, 0, 3);
		place(world, player, taggedTrader(), 0, 5, 0, 0F);
		EntityVillager villager = villagers().get(0);
		// The villager keeps profession 3 and the trade, with the use count reset from 5 to 0, and
		// stands at y 3.5.
		assertEquals(3, villager.func_70946_n());
		assertEquals(0, ((MerchantRecipe) villager.func_70934_b(null).get(0)).field_77400_d);
		assertEquals(3.5, villager.field_70163_u, 0);
		// The first drop holds 18 to 21 items, so the count varies by up to 3 above 18.
		int emeralds = drops(world).get(0).field_77994_a;
		assertTrue(emeralds >= 18 && emeralds <= 21);
		// The trader and both blocks under it, y 3 to 5, all become Blocks.field_150350_a.
		for (int y = 3; y <= 5; y++) assertEquals(Blocks.field_150350_a, world.func_147439_a(0, y, 0));

		client.func_147465_d(0, 3, 0, Blocks.field_150475_bE, 0, 3);
		client.func_147465_d(0, 4, 0, Blocks.field_150475_bE, 0, 3);
		// On the client world the same placement spawns 5 particles and also clears the trader
		// position.
		place(client, mc.field_71439_g, taggedTrader(), 0, 5, 0, 0F);
		assertEquals(5, client.particles.size());
		assertEquals(Blocks.field_150350_a, client.func_147439_a(0, 5, 0));
	}

	@Test
	public void placingTraderChecksSneakingCreativeHeightTagAndTile() {
		world.func_147465_d(0, 3, 0, Blocks.field_150475_bE, 0, 3);
		world.func_147465_d(0, 4, 0, Blocks.field_150475_bE, 0, 3);
		// Sneaking keeps the trader as a block: no villager appears, and the tile takes profession
		// 3 and the trade whose first stack is the 16 coal from taggedTrader.
		player.func_70095_a(true);
		place(world, player, taggedTrader(), 0, 5, 0, 0F);
		assertTrue(villagers().isEmpty());
		assertEquals(3, tile(world, 0, 5, 0).getProfession());
		assertEquals(16, ((MerchantRecipe) tile(world, 0, 5, 0).getTrades().get(0)).func_77394_a().field_77994_a);

		world.func_147468_f(0, 5, 0);
		// A creative player who is not sneaking places an untagged trader, and a villager spawns
		// with nothing dropped.
		player.func_70095_a(false);
		player.field_71075_bZ.field_75098_d = true;
		place(world, player, new ItemStack(block(BlockVillagerTrader.class)), 0, 5, 0, 0F);
		assertEquals(1, villagers().size());
		assertTrue(drops(world).isEmpty());

		// A single block at y 0 under a trader at y 1 leaves the trader in place as a block.
		world.func_147465_d(0, 0, 0, Blocks.field_150475_bE, 0, 3);
		place(world, player, taggedTrader(), 0, 1, 0, 0F);
		assertTrue(world.func_147439_a(0, 1, 0) instanceof BlockVillagerTrader);

		world.func_147465_d(5, 5, 5, block(BlockVillager.class), 0, 3);
		// At a position holding a plain BlockVillager, this call finds no TileEntityVillager and
		// sends the player an error line with the coordinates.
		block(BlockVillagerTrader.class).func_149689_a(world, 5, 5, 5, player, taggedTrader());
		assertEquals("§4ERROR: Bad tile entity located at 5, 5, 5!§r", player.chat.get(0));
	}

	@Test
	public void rightClickOpensTheTradingScreen() {
		place(world, player, new ItemStack(block(BlockVillagerTrader.class)), 0, 5, 0, 0F);
		// Both worlds get a trader at 0,5,0, so each side has a tile to open.
		place(client, mc.field_71439_g, new ItemStack(block(BlockVillagerTrader.class)), 0, 5, 0, 0F);
		Block trader = block(BlockVillagerTrader.class);
		// On the client world the click returns true but opens no screen. On the server it opens
		// the ContainerAutoMerchant, and the client then shows GuiAutoMerchant.
		assertTrue(trader.func_149727_a(client, 0, 5, 0, mc.field_71439_g, 1, 0F, 0F, 0F));
		assertNull(mc.field_71462_r);
		assertTrue(trader.func_149727_a(world, 0, 5, 0, player, 1, 0F, 0F, 0F));
		assertTrue(player.field_71070_bA instanceof ContainerAutoMerchant);
		assertTrue(mc.field_71462_r instanceof GuiAutoMerchant);

		// At 9,5,9 there is no trader tile, so the click returns false and the player gets the
		// error line.
		assertFalse(trader.func_149727_a(world, 9, 5, 9, player, 1, 0F, 0F, 0F));
		assertEquals("§4ERROR: Bad tile entity located at 9, 5, 9!§r", player.chat.get(0));
	}

	@Test
	public void breakingPickingAndSmeltingTheTraderBlock() {
		Block trader = block(BlockVillagerTrader.class);
		place(world, player, taggedTrader(), 0, 5, 0, 0F);
		tile(world, 0, 5, 0).func_70299_a(0, stack("coal", 4));
		// Harvesting and then destroying the block drops two stacks: the trader without its tag,
		// and the 4 coal that was in slot 0.
		trader.func_149681_a(world, 0, 5, 0, 0, player);
		world.func_147480_a(0, 5, 0, true);
		assertEquals(2, drops(world).size());
		assertNull(drops(world).get(0).func_77978_p());
		assertEquals(4, drops(world).get(1).field_77994_a);

		// The tag survives harvesting with the ItemVillagerBlockelize, with the silk flag on an
		// iron axe, and with the tool in creative mode; each drop keeps profession 3.
		assertEquals(3, tagOfHarvest(true, false, false).func_74762_e("Profession"));
		assertEquals(3, tagOfHarvest(false, true, false).func_74762_e("Profession"));
		assertEquals(3, tagOfHarvest(true, false, true).func_74762_e("Profession"));
		place(world, player, taggedTrader(), 0, 5, 0, 0F);
		// A creative player with an empty hand, after the entity list is cleared of earlier drops,
		// leaves nothing behind.
		player.field_71075_bZ.field_75098_d = true;
		player.field_71071_by.field_70462_a[0] = null;
		world.field_72996_f.clear();
		trader.func_149681_a(world, 0, 5, 0, 0, player);
		assertTrue(drops(world).isEmpty());

		// The picked block keeps the profession, while smelting a trader gives back a plain
		// BlockVillager item.
		assertEquals(3, trader.getPickBlock(null, world, 0, 5, 0, player).func_77978_p().func_74762_e("Profession"));
		ItemStack smelted = FurnaceRecipes.func_77602_a().func_151395_a(new ItemStack(trader));
		assertEquals(block(BlockVillager.class), ((net.minecraft.item.ItemBlock) smelted.func_77973_b()).field_150939_a);
	}

	/** The tag on the block dropped by harvesting a fresh trader with the tool or silk touch. */
	private NBTTagCompound tagOfHarvest(boolean tool, boolean silk, boolean creative) {
		// Starts from fresh worlds so that drops from earlier calls do not break the single-drop
		// check.
		newWorld();
		place(world, player, taggedTrader(), 0, 5, 0, 0F);
		ItemStack held = tool ? new ItemStack(ItemManager.getItem(ItemVillagerBlockelize.class)) : stack("iron_axe", 1);
		if (silk) {
			NBTTagList ench = new NBTTagList();
			ench.func_74742_a(new NBTTagCompound());
			ench.func_150305_b(0).func_74777_a("id", (short) 33);
			held.func_77982_d(new NBTTagCompound());
			held.func_77978_p().func_74782_a("ench", ench);
		}
		player.field_71071_by.field_70462_a[0] = held;
		player.field_71075_bZ.field_75098_d = creative;
		block(BlockVillagerTrader.class).func_149681_a(world, 0, 5, 0, 0, player);
		assertEquals(1, drops(world).size());
		return drops(world).get(0).func_77978_p();
	}

	@Test
	public void tooltipNamesTheProfession() {
		ItemStack item = taggedTrader();
		// The first line is the display name and the second is the profession from the tag: 3
		// reads Smith.
		assertEquals(Arrays.asList("Trading Villager Block", "Profession:Smith"), item.func_82840_a(player, false));
		// Professions 0 to 4 map to these names in order. Any other number, such as 7, prints the
		// number with the (added by Mod) note, and an untagged item shows only the name line.
		String[] names = { "Farmer", "Librarian", "Priest", "Smith", "Butcher" };
		for (int p = 0; p < 5; p++) {
			item.func_77978_p().func_74768_a("Profession", p);
			assertEquals("Profession:" + names[p], item.func_82840_a(player, false).get(1));
		}
		item.func_77978_p().func_74768_a("Profession", 7);
		assertEquals("Profession:7 (added by Mod)", item.func_82840_a(player, false).get(1));
		assertEquals(1, new ItemStack(block(BlockVillagerTrader.class)).func_82840_a(player, false).size());
	}
}
