// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
	REPLY onMessage(REQ message, MessageContext ctx);
}
