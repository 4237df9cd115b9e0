/*
 * On each player login, sends a ServerConfigMessage with CommonProxy.recipeVillagerSlabsIsRecovery
 * to that client through the proxy's SimpleNetworkWrapper, then logs the player's name.
 */
package alice.cubicvillager.event;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.network.ServerConfigMessage;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.entity.player.EntityPlayerMP;

/**
 * プレイヤーの動作のうち、たとえばログインのイベントを受け取り、クライアントに設定をおくる。
 */
public final class MyPlayerEvent
{

    /**
     * プレイヤーのログインイベントを受け取り、そのクライアントに設定情報を送信する。
     * @param event
     */
    @SubscribeEvent
    public void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // sendTo targets only an EntityPlayerMP, so other player types get nothing.
        if (event.player instanceof EntityPlayerMP) {
            // 新しくログオンしたクライアントに、パッケットを用いてゲーム設定を送信する。
            ServerConfigMessage msg = new ServerConfigMessage();
            // The value is copied when the player logs in, so later changes reach only clients
            // that log in afterwards.
            msg.recipeVillagerSlabsIsRecovery = CommonProxy.recipeVillagerSlabsIsRecovery;

            SimpleNetworkWrapper netwrapper = CubicVillager.getProxy().simpleNetWrapper;
            netwrapper.sendTo(msg, (EntityPlayerMP) event.player);

            StringBuilder spawnedMessage = new StringBuilder(64);
            spawnedMessage
            .append("プレイヤー ").append(event.player.func_70005_c_())
            .append(" がワールドに参加しました。設定を送信しました。");
            CubicVillager.LOG.info(spawnedMessage);
        }
    }
}
