/*
 * Sets up the client side: the constructor installs ClientGuiHandler, and init, after the common
 * setup, reserves a render id and publishes it through BlockVillagerTrader.renderId. It then uses
 * one TileEntityVillagerBlockRenderer as both block handler and tile entity special renderer.
 */
package alice.cubicvillager.client;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.client.renderer.item.RendererVillagerTraderItem;
import alice.cubicvillager.client.renderer.tileentity.TileEntityVillagerBlockRenderer;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.item.Item;
import net.minecraftforge.client.MinecraftForgeClient;

@SideOnly(Side.CLIENT)
public final class ClientProxy extends CommonProxy
{
	public ClientProxy()
	{
		super();
		
		// Prepare GUI
		guiHandler = new ClientGuiHandler();
	}
	
	private final TileEntityVillagerBlockRenderer renderVillagerTile = new TileEntityVillagerBlockRenderer();
	
	@Override
	public void init()
	{
        super.init();
        
		// Initialize Renderer
		int nextId = RenderingRegistry.getNextAvailableRenderId();
		BlockVillagerTrader.renderId = nextId;
        RenderingRegistry.registerBlockHandler(nextId, renderVillagerTile);

        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityVillager.class, renderVillagerTile);

        // Item Renderer
		Item item = GameRegistry.findItem("cubicvillager", "villager_block_trade");
		MinecraftForgeClient.registerItemRenderer(item, new RendererVillagerTraderItem());
	}
}
