// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.network;

/** A client's connection, ending at its player's handler on the server. */
public class NetworkManager {
	private final NetHandlerPlayServer server;

	public NetworkManager(NetHandlerPlayServer server) { this.server = server; }

	public NetHandlerPlayServer func_150729_e() { return server; }
}
