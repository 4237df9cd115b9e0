/*
 * Registers the mod's blocks, item and tile entity in preInit, then in init adds crafting and
 * smelting recipes, the GUI handler and three network message types. init looks the blocks and the
 * item up through ItemManager by class, so preInit has to run first. The static slab-recipe flag
 * is read only once, when addRecipes builds its output stack, so changing it later leaves the
 * registered recipe as it was.
 */
package alice.cubicvillager;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerSlab;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.network.ServerConfigHandler;
import alice.cubicvillager.network.ServerConfigMessage;
import alice.cubicvillager.network.UpdateTradeClientMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;

/**
 * 共通初期化処理プロキシ
 */
public class CommonProxy {

	/**
	 * Recipe for two villager slabs.<br>
	 * If this value is true, it get villager block. Otherwise, it get vacant villager block.
	 */
	public static boolean recipeVillagerSlabsIsRecovery = false;

	/**
	 * Every message type in init is registered on this wrapper; its channel is the same literal as
	 * channelName, but the two are separate values.
	 */
	public final SimpleNetworkWrapper simpleNetWrapper = new SimpleNetworkWrapper("cubicvillager");
	public final String channelName = "cubicvillager";
	protected GuiHandler guiHandler;
	
	public CommonProxy() {
		guiHandler = new GuiHandler();
	}
	
	public void preInit() {
		addBlocks();
		addItems();
	}
	
	public void init() {
		addRecipes();
		
		FurnaceRecipes fr = FurnaceRecipes.func_77602_a();
		// Smelting a trader block yields one plain BlockVillager block, with 5.0F as the
		// experience.
		fr.func_151393_a(ItemManager.getBlock(BlockVillagerTrader.class), new ItemStack(ItemManager.getBlock(BlockVillager.class), 1), 5.0F);
		
		NetworkRegistry.INSTANCE.registerGuiHandler(CubicVillager.me, guiHandler);
		
		// Discriminators 0, 1 and 2 must be unique on this wrapper; messages 0 and 2 are handled
		// on the client and message 1 on the server.
		simpleNetWrapper.registerMessage(UpdateTradeClientMessage.class, UpdateTradeClientMessage.class, 0, Side.CLIENT);
		simpleNetWrapper.registerMessage(ChangeTradeMessage.class, ChangeTradeMessage.class, 1, Side.SERVER);
		simpleNetWrapper.registerMessage(ServerConfigHandler.class, ServerConfigMessage.class, 2, Side.CLIENT);
	}
	
	public void addBlocks() {
		ItemManager.addBlock(new BlockVillager());
		ItemManager.addBlock(new BlockVillagerTrader());
		ItemManager.addBlock(new BlockVillagerSlab());
		
		GameRegistry.registerTileEntity(TileEntityVillager.class, "cubicvillager_trader");
	}
	
	public void addItems() {
		ItemManager.addItem(new ItemVillagerBlockelize());
	}
	
	public void addRecipes() {
		CraftingManager craft = CraftingManager.func_77594_a();
		// Shaped recipe with keys D, E and B laid along a diagonal, giving one
		// ItemVillagerBlockelize with damage 0.
		craft.func_92103_a(
			new ItemStack(
				ItemManager.getItem(ItemVillagerBlockelize.class),
				1,
				0),
			" DE",
			" BD",
			"B  ",
			Character.valueOf('D'), Items.field_151045_i,
			Character.valueOf('E'), Blocks.field_150475_bE,
			Character.valueOf('B'), Items.field_151072_bj
		);
		
		Block trader = ItemManager.getBlock(BlockVillagerTrader.class);
		
		// Two slabs give a trader block when the flag is true and a BlockVillager when it is
		// false.
		craft.func_77596_b(
				new ItemStack(recipeVillagerSlabsIsRecovery ? trader : ItemManager.getBlock(BlockVillager.class)),
				ItemManager.getBlock(BlockVillagerSlab.class),
				ItemManager.getBlock(BlockVillagerSlab.class));
		
		// A single trader block crafts into a new trader stack with damage 0 and no NBT tag.
		craft.func_77596_b(
				new ItemStack(trader, 1, 0),
				trader);
	}
}
