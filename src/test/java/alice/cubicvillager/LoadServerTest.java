/*
 * Loads the mod through FmlStart on Side.SERVER with a fresh, empty temporary config folder. It
 * checks that the proxy is exactly CommonProxy and the GUI handler is the plain GuiHandler. It
 * also expects four crafting recipes and three message types, a trader render id still at 0, and
 * no inventory item renderer for the trader block.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import alice.cubicvillager.block.BlockVillagerTrader;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.nio.file.Files;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.Test;

import start.FmlStart;

/** Loading on the dedicated server: CommonProxy, the plain GUI handler, and no renderers. */
public class LoadServerTest {

	@Test
	public void theServerGetsTheCommonProxyAndNoRenderers() throws Exception {
		FmlStart.load(Side.SERVER, Files.createTempDirectory("cubicvillager").toFile());
		assertEquals(CommonProxy.class, CubicVillager.proxy.getClass());
		assertEquals(GuiHandler.class, NetworkRegistry.INSTANCE.getGuiHandler(CubicVillager.me).getClass());
		assertEquals(4, CraftingManager.func_77594_a().func_77592_b().size());
		assertEquals(3, CubicVillager.proxy.simpleNetWrapper.getMessageTypes().size());
		assertEquals(0, BlockVillagerTrader.renderId);
		assertNull(MinecraftForgeClient.getItemRenderer(new ItemStack(ItemManager.getBlock(BlockVillagerTrader.class)), IItemRenderer.ItemRenderType.INVENTORY));
	}
}
