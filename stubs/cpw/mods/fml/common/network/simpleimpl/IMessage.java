// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;

public interface IMessage {
	void fromBytes(ByteBuf buf);
	void toBytes(ByteBuf buf);
}
