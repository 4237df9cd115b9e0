// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;

public class FMLClientHandler {
	private static final FMLClientHandler instance = new FMLClientHandler();

	public static FMLClientHandler instance() { return instance; }
	public WorldClient getWorldClient() { return Minecraft.func_71410_x().field_71441_e; }
}
