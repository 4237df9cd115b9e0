// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import net.minecraft.network.NetHandlerPlayServer;

public class MessageContext {
	public final Side side;
	private final Object netHandler;

	public MessageContext(Object netHandler, Side side) {
		this.netHandler = netHandler;
		this.side = side;
	}

	public NetHandlerPlayServer getServerHandler() { return (NetHandlerPlayServer) netHandler; }
}
