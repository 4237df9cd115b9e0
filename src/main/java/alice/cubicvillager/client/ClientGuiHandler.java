/*
 * Builds the trading screen on the client. For GUI 0 at a trader tile, it returns a
 * GuiAutoMerchant over the player's inventory, the tile and the world, using the same getTrader
 * check as the server side. Any other id, or a block without a TileEntityVillager, gives null.
 */
package alice.cubicvillager.client;

import alice.cubicvillager.GuiHandler;
import alice.cubicvillager.client.gui.GuiAutoMerchant;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * The client's GUI handler: GUI 0 at a trader block gives the trading screen.
 */
@SideOnly(Side.CLIENT)
public final class ClientGuiHandler extends GuiHandler
{
	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z)
	{
		TileEntityVillager tile = getTrader(id, world, x, y, z);
		return tile == null ? null : new GuiAutoMerchant(player.field_71071_by, tile, world);
	}
}
