/*
 * Tests how ChangeTradeMessage carries a trade index from a client-side trader tile to the server
 * tile at the same spot and on to other nearby players, and how a login sends CommonProxy's slab
 * flag so the client changes the slab recipe's result. Before each test, traders builds a
 * 250-trade trader at 0, 5, 0 in both the server world and the client world. A test either sends
 * through the shared wrapper as the base player, or calls onMessage directly with that player's
 * connection as the server-side context. playAsAlex first points the client's connection at a
 * second player, so any relay shows up on the client tile.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertEquals;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerSlab;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.network.NetworkManager;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.Test;

/** The trade index and the slab flag travelling between client and server. */
public class NetworkTest extends ModTestBase {
	/**
	 * Sending through this wrapper takes effect on the server tile within the call, which is why
	 * the asserts can follow the send directly.
	 */
	private final SimpleNetworkWrapper net = CubicVillager.proxy.simpleNetWrapper;
	/**
	 * server lives in the server world and seen in the client world; both sit at 0, 5, 0.
	 */
	private TileEntityVillager server, seen;

	/** A trader with 250 trades at 0, 5, 0 in both worlds; the server's has ticked. */
	private TileEntityVillager trader(World w) {
		MerchantRecipeList list = new MerchantRecipeList();
		// A long list lets indexes such as 200 stand as sent; TradingTest shows out-of-range
		// indexes being clamped (9 becomes 1 with two trades).
		for (int i = 0; i < 250; i++) list.add(new MerchantRecipe(stack("coal", 1), stack("paper", 1)));
		w.func_147465_d(0, 5, 0, block(BlockVillagerTrader.class), 0, 3);
		tile(w, 0, 5, 0).setTrades(list);
		w.func_72835_b();
		return tile(w, 0, 5, 0);
	}

	@Before
	public void traders() {
		server = trader(world);
		seen = trader(client);
	}

	/** The client now plays as Alex, near the block. */
	private EntityPlayerMP playAsAlex() {
		EntityPlayerMP alex = join(world, "Alex", 2, 6, 2);
		// The client's connection now runs through Alex's server handler, so packets the server
		// sends to Alex reach the client world and seen.
		mc.field_71453_ak = new NetworkManager(alex.field_71135_a);
		return alex;
	}

	private void handleFromSteve(ChangeTradeMessage message) {
		// The message is handled as if it had arrived on the server from the base player's
		// connection.
		message.onMessage(message, new MessageContext(player.field_71135_a, Side.SERVER));
	}

	@Test
	public void tradeIndexReachesTheServerAndTheOtherPlayersInRange() {
		// The server tile takes 200, but the sender's own client tile stays at 0.
		net.sendToServer(new ChangeTradeMessage(seen, 200));
		assertEquals(200, server.getTradeIndex());
		assertEquals(0, seen.getTradeIndex());

		playAsAlex();
		// Alex stands at 2, 6, 2, close to the block, so the relay reaches seen.
		handleFromSteve(new ChangeTradeMessage(seen, 7));
		assertEquals(7, server.getTradeIndex());
		assertEquals(7, seen.getTradeIndex());
	}

	@Test
	public void tradeIndexIsDroppedOutsideItsDimensionRangeOrTile() {
		// With the client world's dimension id at 1, the message names a dimension other than the
		// server tile's, and it is dropped.
		client.field_73011_w.field_76574_g = 1;
		net.sendToServer(new ChangeTradeMessage(seen, 5));
		assertEquals(0, server.getTradeIndex());

		EntityPlayerMP alex = playAsAlex();
		// While the client is still at dimension 1, the relayed index does not change seen.
		handleFromSteve(new ChangeTradeMessage(server, 6));
		assertEquals(6, server.getTradeIndex());
		assertEquals(0, seen.getTradeIndex());

		// Alex moves to 30, 5, 30, out of range, so even with the dimension restored the index 8
		// reaches only the server.
		alex.func_70107_b(30, 5, 30);
		client.field_73011_w.field_76574_g = 0;
		handleFromSteve(new ChangeTradeMessage(server, 8));
		assertEquals(0, seen.getTradeIndex());

		// Once the sender is far away, its message is ignored and the server tile keeps 8.
		player.func_70107_b(30, 5, 30);
		handleFromSteve(new ChangeTradeMessage(server, 9));
		assertEquals(8, server.getTradeIndex());

		player.func_70107_b(3, 5, 3);
		// The sender is back in range, but the block and its tile are gone, so index 10 changes
		// nothing.
		world.func_147468_f(0, 5, 0);
		handleFromSteve(new ChangeTradeMessage(server, 10));
		assertEquals(8, server.getTradeIndex());
	}

	private ItemStack twoSlabs() {
		InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
		grid.func_70299_a(0, new ItemStack(block(BlockVillagerSlab.class)));
		grid.func_70299_a(4, new ItemStack(block(BlockVillagerSlab.class)));
		// The two slabs sit in cells 0 and 4 of a 3 by 3 grid. There is one CraftingManager, so a
		// rewrite made on the client shows in this server-world lookup.
		return CraftingManager.func_77594_a().func_82787_a(grid, world);
	}

	@Test
	public void loginSendsTheSlabFlagAndTheClientRewritesTheRecipe() {
		CommonProxy.recipeVillagerSlabsIsRecovery = true;
		// Only Alex's client hears this login, and the test client is not Alex's, so the recipe
		// keeps its block result.
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(join(world, "Alex", 0, 5, 0)));
		assertEquals(block(BlockVillager.class), ((ItemBlock) twoSlabs().func_77973_b()).field_150939_a);
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertEquals(block(BlockVillagerTrader.class), ((ItemBlock) twoSlabs().func_77973_b()).field_150939_a);

		// The flag is static; setting it back to false and logging in again shows the rewrite also
		// runs in the other direction.
		CommonProxy.recipeVillagerSlabsIsRecovery = false;
		FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(player));
		assertEquals(block(BlockVillager.class), ((ItemBlock) twoSlabs().func_77973_b()).field_150939_a);
	}
}
