// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetworkManager;

/**
 * One channel. A message travels as its discriminator byte and what toBytes writes; the receiving
 * side reads it into a new instance of the class registered under that byte and hands it to the
 * handler registered for that side. The one client of this process is the client of the player
 * its connection (Minecraft.field_71453_ak) belongs to.
 */
public class SimpleNetworkWrapper {
	public final String channelName;
	private final Map<Integer, Class<? extends IMessage>> types = new HashMap<Integer, Class<? extends IMessage>>();
	private final Map<Class<?>, Integer> ids = new HashMap<Class<?>, Integer>();
	private final Map<Side, Map<Class<?>, IMessageHandler>> handlers = new EnumMap<Side, Map<Class<?>, IMessageHandler>>(Side.class);

	public SimpleNetworkWrapper(String channelName) { this.channelName = channelName; }

	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int id, Side side) {
		types.put(id, type);
		ids.put(type, id);
		if (!handlers.containsKey(side)) handlers.put(side, new HashMap<Class<?>, IMessageHandler>());
		try {
			handlers.get(side).put(type, handler.newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public Map<Integer, Class<? extends IMessage>> getMessageTypes() { return types; }

	public void sendTo(IMessage message, EntityPlayerMP player) {
		if (Minecraft.func_71410_x().playsAs(player)) deliver(encode(message), Side.CLIENT, null);
	}

	public void sendToServer(IMessage message) {
		NetworkManager connection = Minecraft.func_71410_x().field_71453_ak;
		if (connection != null) deliver(encode(message), Side.SERVER, connection.func_150729_e());
	}

	private ByteBuf encode(IMessage message) {
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(ids.get(message.getClass()));
		message.toBytes(buf);
		return buf;
	}

	@SuppressWarnings("unchecked")
	private void deliver(ByteBuf buf, Side side, Object netHandler) {
		Class<? extends IMessage> type = types.get((int) buf.readUnsignedByte());
		IMessageHandler handler = handlers.containsKey(side) ? handlers.get(side).get(type) : null;
		if (handler == null) return;
		try {
			IMessage message = type.newInstance();
			message.fromBytes(buf);
			handler.onMessage(message, new MessageContext(netHandler, side));
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
