// Stand-in of the host (Minecraft client), not the real code: only what the mod and its start call.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.NetworkManager;

/** The one client of this process: its player, world, connection to the server and screen. */
public class Minecraft {
	private static final Minecraft theMinecraft = new Minecraft();
	public EntityPlayer field_71439_g;
	public WorldClient field_71441_e;
	public NetworkManager field_71453_ak;
	public GuiScreen field_71462_r;
	public File field_71412_D = new File(System.getProperty("user.dir"));
	public final TextureManager field_71446_o = TileEntityRendererDispatcher.field_147556_a.field_147553_e;
	public final FontRenderer field_71466_p = new FontRenderer();

	public static Minecraft func_71410_x() { return theMinecraft; }
	public TextureManager func_110434_K() { return field_71446_o; }

	/** Whether this client is connected as that player on the server. */
	public boolean playsAs(EntityPlayer player) { return field_71453_ak != null && field_71453_ak.func_150729_e().field_147369_b == player; }

	/** Shows the screen, sized 427 by 240. */
	public void func_147108_a(GuiScreen screen) {
		field_71462_r = screen;
		if (screen != null) screen.func_146280_a(this, 427, 240);
	}
}
