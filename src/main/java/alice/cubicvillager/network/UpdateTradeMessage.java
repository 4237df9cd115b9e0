/*
 * Shared payload and wire format for trade index updates: a dimension id, a block position and a
 * trade index, all taken from a TileEntityVillager. Its handler calls notifyupdateVillagerBlock on
 * the received message. That method does nothing here and is overridden by
 * UpdateTradeClientMessage to apply the index.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.TypeTransformer;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import net.minecraft.world.World;

public abstract class UpdateTradeMessage implements IMessage, IMessageHandler<UpdateTradeClientMessage, IMessage> {

	//ディメンション
	protected int dimension;
	//X座標
	protected int xCoord;
	//Y座標
	protected int yCoord;
	//Z座標
	protected int zCoord;
	//トレードインデックス
	protected int tradeIndex;

	/**
	 * 引数なしのコンストラクタ
	 * メッセージ受信時に必要
	 */
	public UpdateTradeMessage() {
	}

	/**
	 * パラメーターで初期化するコンストラクタ
	 * パケット送信に必要
	 * @param tile タイルエンティティ
	 */
	public UpdateTradeMessage(TileEntityVillager tile) {

		World world = tile.func_145831_w();
		this.dimension = world.field_73011_w.field_76574_g;

		this.xCoord = tile.field_145851_c;
		this.yCoord = tile.field_145848_d;
		this.zCoord = tile.field_145849_e;

		// The index is read from the tile's current value, so the message carries state already
		// stored in the tile.
		this.tradeIndex = tile.getTradeIndex();

	}

	/**
	 * tradeIndexを反映させる。
	 */
	protected void notifyupdateVillagerBlock() {
	}

	/**
	 * Client側のメッセージハンドラー
	 */
	@Override
	public IMessage onMessage(UpdateTradeClientMessage message, MessageContext ctx) {
		// The work runs on the received message object rather than on the handler instance,
		// because only the message holds the decoded fields.
		message.notifyupdateVillagerBlock();
		return null;
	}

	/**
	 * バイト配列からメッセージを取得する。
	 */
	@Override
	public void fromBytes(ByteBuf buffer) {
		this.dimension = buffer.readShort();
		this.xCoord = buffer.readInt();
		this.yCoord = buffer.readInt();
		this.zCoord = buffer.readInt();
		this.tradeIndex = TypeTransformer.fromUnsignedByte(buffer.readByte());
	}

	/**
	 * メッセージをバイト配列に変換する。
	 */
	@Override
	public void toBytes(ByteBuf buffer) {
		// Fields are written in the order fromBytes reads them, with the dimension as a short and
		// the trade index as one byte.
		buffer.writeShort(this.dimension);
		buffer.writeInt(this.xCoord);
		buffer.writeInt(this.yCoord);
		buffer.writeInt(this.zCoord);
		buffer.writeByte(TypeTransformer.toUnsignedByte(this.tradeIndex));
	}

}
