/*
 * Client-side form of UpdateTradeMessage: on receipt it finds the TileEntityVillager at the
 * carried position in the client world and copies the carried trade index into it.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.tileentity.TileEntity;

public final class UpdateTradeClientMessage extends UpdateTradeMessage {

	/**
	 * 引数なしのコンストラクタ
	 * メッセージ受信時に必要
	 */
	public UpdateTradeClientMessage() {
		super();
	}

	/**
	 * パラメーターで初期化するコンストラクタ
	 * パケット送信に必要
	 * @param tile タイルエンティティ
	 */
	public UpdateTradeClientMessage(TileEntityVillager tile) {
		super(tile);
	}

	/**
	 * tradeIndexを反映させる。
	 */
	@Override
	@SideOnly(Side.CLIENT)
	protected void notifyupdateVillagerBlock() {

		//ワールド情報を取得
		FMLClientHandler fmlClient = FMLClientHandler.instance();
		WorldClient worldClient = fmlClient.getWorldClient();
		// Nothing changes when no client world is loaded or when the loaded world's dimension
		// differs from the one named in the message.
		if (worldClient == null || worldClient.field_73011_w.field_76574_g != this.dimension) {
			return;
		}

		//TileEntityVillagerを取得して反映する。
		TileEntity tile = worldClient.func_147438_o(this.xCoord, this.yCoord, this.zCoord);
		// A missing tile, or a tile of another type at that position, ends the update with no
		// change.
		if (tile == null || !(tile instanceof TileEntityVillager)) {
			return;
		}
		((TileEntityVillager) tile).setTradeIndex(this.tradeIndex);

	}

}
