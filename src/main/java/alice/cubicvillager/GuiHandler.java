package alice.cubicvillager;

import alice.cubicvillager.inventory.ContainerAutoMerchant;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/**
 * GUI 0 is the trading container of the trader block at the given coordinates. The server side
 * gets the container; the client side gets nothing here (see ClientGuiHandler).
 */
public class GuiHandler implements IGuiHandler {

	/**
	 * The trader tile at the coordinates when the id is GUI 0, else null.
	 */
	protected static TileEntityVillager getTrader(int id, World world, int x, int y, int z) {
		TileEntity tile = world.func_147438_o(x, y, z);
		return id == 0 && tile instanceof TileEntityVillager ? (TileEntityVillager) tile : null;
	}

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		TileEntityVillager tile = getTrader(id, world, x, y, z);
		return tile == null ? null : new ContainerAutoMerchant(player.field_71071_by, tile, world);
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}
}
