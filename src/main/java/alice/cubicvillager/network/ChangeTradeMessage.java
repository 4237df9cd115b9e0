/*
 * Carries a trade index, a block position and a dimension id from a sender to the server, and the
 * same class is its own handler. On receipt the server checks the sending player's world, the
 * block, the tile type and the player's distance to the block. It then stores the index in the
 * TileEntityVillager and relays the tile's state as an UpdateTradeClientMessage to every other
 * player inside the tile's update range.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.TypeTransformer;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public final class ChangeTradeMessage implements IMessage, IMessageHandler<ChangeTradeMessage, IMessage> {

	//ディメンション
	private int dimension;
	//X座標
	private int xCoord;
	//Y座標
	private int yCoord;
	//Z座標
	private int zCoord;
	//トレードインデックス
	private int tradeIndex;

	/**
	 * 引数なしのコンストラクタ
	 * メッセージ受信時に必要
	 */
	public ChangeTradeMessage() {
	}

	/**
	 * パラメーターで初期化するコンストラクタ
	 * パケット送信に必要
	 * @param tile タイルエンティティ
	 * @param tradeIndex トレードインデックス
	 */
	public ChangeTradeMessage(TileEntityVillager tile, int tradeIndex) {

		// The dimension id comes from the tile's own world, so the receiver can reject the message
		// when the player is in another dimension.
		World world = tile.func_145831_w();
		this.dimension = world.field_73011_w.field_76574_g;

		this.xCoord = tile.field_145851_c;
		this.yCoord = tile.field_145848_d;
		this.zCoord = tile.field_145849_e;

		this.tradeIndex = tradeIndex;

	}

	/**
	 * tradeIndexを反映させる。
	 */
	private void updateVillagerBlock(NetHandlerPlayServer server) {

		//ワールド情報を取得
		World world = server.field_147369_b.field_70170_p;
		// The sender's current world must match the message's dimension, otherwise the coordinates
		// would point at an unrelated block.
		if (world == null || world.field_73011_w.field_76574_g != this.dimension) {
			return;
		}

		//読み込まれていないチャンクは対象外
		if (!world.func_72899_e(this.xCoord, this.yCoord, this.zCoord)) {
			return;
		}

		//TileEntityVillagerを取得して反映する。
		TileEntity tile = world.func_147438_o(this.xCoord, this.yCoord, this.zCoord);
		if (tile == null || !(tile instanceof TileEntityVillager)) {
			return;
		}

		//送信したプレイヤーが更新範囲内にいるか確認する。
		AxisAlignedBB senderRange = ((TileEntityVillager) tile).getUpdateRange();
		EntityPlayerMP sender = server.field_147369_b;
		// The sender's bounding box must intersect the tile's update range, and a missing range or
		// box also rejects the change, so the index is only set for players standing near the
		// block.
		if (senderRange == null || sender.field_70121_D == null || !senderRange.func_72326_a(sender.field_70121_D)) {
			return;
		}

		((TileEntityVillager) tile).setTradeIndex(this.tradeIndex);

		// playersArrayListの行ってClientにデータを送信する。
		world = tile.func_145831_w();
		CommonProxy proxy = CubicVillager.getProxy();
		SimpleNetworkWrapper netWrapper = proxy.simpleNetWrapper;

		AxisAlignedBB range = ((TileEntityVillager) tile).getUpdateRange();
		// Players are found with the same update range used for the sender check; with three
		// players in range, the sender among them, two messages are sent.
		List<EntityPlayerMP> playerList = world.func_72872_a(EntityPlayerMP.class, range);
		for (EntityPlayerMP player : playerList) {
			//受け取ったやつをスキップ
			if (player == server.field_147369_b) {
				continue;
			}
			UpdateTradeClientMessage message = new UpdateTradeClientMessage((TileEntityVillager) tile);
			netWrapper.sendTo(message, player);
		}

	}

	/**
	 * Sever側のメッセージハンドラー
	 */
	@Override
	public IMessage onMessage(ChangeTradeMessage message, MessageContext ctx) {
		message.updateVillagerBlock(ctx.getServerHandler());
		return null;
	}

	/**
	 * バイト配列からメッセージを取得する。
	 */
	@Override
	public void fromBytes(ByteBuf buffer) {
		// Read order and widths mirror toBytes: a short, three ints, then one byte; dimension ids
		// outside the short range do not survive the round trip.
		this.dimension = buffer.readShort();
		this.xCoord = buffer.readInt();
		this.yCoord = buffer.readInt();
		this.zCoord = buffer.readInt();
		this.tradeIndex = TypeTransformer.fromUnsignedByte(buffer.readByte());
	}

	/**
	 * バイト配列にメッセージを変換する。
	 */
	@Override
	public void toBytes(ByteBuf buffer) {
		buffer.writeShort(this.dimension);
		buffer.writeInt(this.xCoord);
		buffer.writeInt(this.yCoord);
		buffer.writeInt(this.zCoord);
		buffer.writeByte(TypeTransformer.toUnsignedByte(this.tradeIndex));
	}

}
