// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender {
	public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71070_bA;
	/** The chat lines this player was sent. */
	public final List<String> chat = new ArrayList<String>();
	private final String name;

	public EntityPlayer(World world, String name) {
		super(world);
		this.name = name;
	}

	@Override
	public String func_70005_c_() { return name; }
	@Override
	public void func_145747_a(IChatComponent message) { chat.add(message.func_150260_c()); }

	public ItemStack func_71045_bC() { return field_71071_by.func_70448_g(); }
	@Override
	public ItemStack func_70694_bm() { return func_71045_bC(); }

	/**
	 * Opens the mod's GUI: on the server its container, and on the client of this player the
	 * screen the handler gives for the client's own player and world.
	 */
	public void openGui(Object mod, int id, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		Minecraft mc = Minecraft.func_71410_x();
		if (!world.field_72995_K) {
			Container container = (Container) handler.getServerGuiElement(id, this, world, x, y, z);
			if (container == null) return;
			field_71070_bA = container;
			if (!mc.playsAs(this)) return;
		}
		mc.func_147108_a((GuiScreen) handler.getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z));
	}
}
