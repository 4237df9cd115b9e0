// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

/** The server's end of a player's connection. */
public class NetHandlerPlayServer {
	public final EntityPlayerMP field_147369_b;

	public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }
}
