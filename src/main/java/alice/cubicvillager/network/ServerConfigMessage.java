/*
 * Carries one boolean from the server, which says whether the villager slab recipe gives back the
 * trader block; ServerConfigHandler applies it on receipt.
 */
package alice.cubicvillager.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;

import io.netty.buffer.ByteBuf;

/**
 * Configクラスから設定値をサーバーから受け取る。
 */
public final class ServerConfigMessage implements IMessage {

	/** スラブのレシピは復帰型か。 */
	public boolean recipeVillagerSlabsIsRecovery;

	/**
	 * 引数なしのコンストラクタ
	 * メッセージ受信時に必要
	 */
	public ServerConfigMessage() {
	}

	/**
	 * バイト配列を読み込む。
	 */
	@Override
	public void fromBytes(ByteBuf buffer) {
		this.recipeVillagerSlabsIsRecovery = buffer.readBoolean();
	}

	/**
	 * バイト配列に書き込む。
	 */
	@Override
	public void toBytes(ByteBuf buffer) {
		// The flag travels as a single boolean, and fromBytes reads it back in the same form.
		buffer.writeBoolean(this.recipeVillagerSlabsIsRecovery);
	}

}
