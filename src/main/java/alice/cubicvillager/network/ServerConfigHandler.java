/*
 * Applies the server's slab recipe setting on the receiving side. The flag is copied into a static
 * CommonProxy field, then the crafting list is searched for a shapeless recipe made from two
 * villager slabs, and that recipe's output is replaced through reflection. A recovery setting
 * makes the recipe give the trader block, otherwise it gives the plain villager block.
 */
package alice.cubicvillager.network;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.ItemManager;
import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerSlab;
import alice.cubicvillager.block.BlockVillagerTrader;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.ShapelessRecipes;

/**
 * クライアントサイドでメッセージを受信した時に行う処理を担当する。
 */
public final class ServerConfigHandler implements IMessageHandler<ServerConfigMessage, IMessage> {

	/**
	 * 送信されてきた設定をサーバーから適用する。
	 * 必要ならレシピをこのタイミングで書き換える。
	 */
	@Override
	public IMessage onMessage(ServerConfigMessage message, MessageContext ctx) {

		//設定を反映する
		CommonProxy.recipeVillagerSlabsIsRecovery = message.recipeVillagerSlabsIsRecovery;

		//ログにでも書き込んでおく
		CubicVillager.LOG.info("サーバーから設定を受信し適用しました。");

		// CraftingManagerのvillagerSlabsを探す
		CraftingManager cm = CraftingManager.func_77594_a();
		List<IRecipe> recipes = cm.func_77592_b();
		ShapelessRecipes shapelessToChange = null;
		for (IRecipe recipe : recipes) {

			//型チェック
			if (!(recipe instanceof ShapelessRecipes)) {
				continue;
			}

			//シェイプレスレシピを取得
			ShapelessRecipes shapeless = (ShapelessRecipes) recipe;

			//材料にスラブが二つ入っているか。
			int matchCount = 0;
			// An ingredient is counted when it is an ItemBlock whose block is the registered slab
			// block; other ingredients are ignored, so two slabs plus one unrelated item still
			// count 2.
			for (Object obj : shapeless.field_77579_b) {
				ItemStack itemStack = (ItemStack) obj;
				Item item = itemStack.func_77973_b();
				if (item instanceof ItemBlock) {
					Block slab = ItemManager.getBlock(BlockVillagerSlab.class);
					if (((ItemBlock) item).field_150939_a == slab) {
						matchCount++;
					}
				}
			}

			//スラブが二つ見つかったら
			if (matchCount == 2) {
				shapelessToChange = shapeless;
				break;
			}

		}

		//not found
		if (shapelessToChange == null) {
			return null;
		}

		//recipeOutputをリフレクションで修正する
		try {

			//recipeOutput fieldを取得、アクセスできるように解除する。
			Field recipeOutput;
			// The field is looked up by its readable name first, and the other name is tried only
			// when that lookup throws NoSuchFieldException.
			try {
				recipeOutput = ShapelessRecipes.class.getDeclaredField("recipeOutput");
			} catch (NoSuchFieldException e) {
				recipeOutput = null;
			}

			if (recipeOutput == null) {
				//難読化環境のフィールド名
				recipeOutput = ShapelessRecipes.class.getDeclaredField("field_77580_a");
			}

			recipeOutput.setAccessible(true);

			//新しい書き換えたいItemStackを取得
			ItemStack newResult;
			if (message.recipeVillagerSlabsIsRecovery) {
				newResult = new ItemStack(ItemManager.getBlock(BlockVillagerTrader.class));
			} else {
				newResult = new ItemStack(ItemManager.getBlock(BlockVillager.class));
			}

			//final属性だったら実行できるようにする。
			if (((recipeOutput.getModifiers() & Modifier.FINAL) == Modifier.FINAL)) {

				// Only the modifiers of this Field object are edited, which clears the final bit
				// before the value is written into the recipe.
				Field modifiersField = Field.class.getDeclaredField("modifiers");
				modifiersField.setAccessible(true);
				modifiersField.setInt(recipeOutput, recipeOutput.getModifiers() & (~Modifier.FINAL));

			}

			//fieldに設定
			recipeOutput.set(shapelessToChange, newResult);
			CubicVillager.LOG.info("レシピを更新しました。");

		} catch (Exception e) {
		}

		// Any exception from the reflection steps is caught above, and the method returns null
		// whether or not the output was rewritten.
		return null;

	}

}
