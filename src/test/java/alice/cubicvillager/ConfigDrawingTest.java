/*
 * Checks loading from a prepared config file, the config screen and its reload on a change event,
 * and the trader's tile and item renderers. It also checks the merchant arrow buttons and the
 * sparse Inventory. The mod is loaded once on the client through FmlStart, with the config in a
 * temporary game directory, and all tests share that state. The class does not extend ModTestBase,
 * so no worlds are made for it. Drawing is checked through what the Tessellator records and the
 * texture the TextureManager last bound.
 */
package alice.cubicvillager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.client.gui.MerchantButton;
import alice.cubicvillager.client.renderer.tileentity.TileEntityVillagerBlockRenderer;
import alice.cubicvillager.inventory.Inventory;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.IConfigElement;
import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderVillager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IItemRenderer;
import net.minecraftforge.client.MinecraftForgeClient;

import org.junit.BeforeClass;
import org.junit.Test;

import start.FmlStart;

/** The config file and screen, drawing on the renderer stand-in, the sparse inventory. */
public class ConfigDrawingTest {
	/**
	 * The file sets a chance of -5 and a tick of 3. After loading, the test expects chance -1,
	 * tick 10, and the file text unchanged, comment line included, so replaced values are never
	 * written back.
	 */
	private static final String FILE = "# kept as it is\ngeneral {\n    I:IdleSound_Chance=-5\n    I:IdleSound_Tick=3\n    B:RecipeVillagerSlabsIsRecovery=true\n}\n";
	private static File config;
	private static final Minecraft mc = Minecraft.func_71410_x();
	/**
	 * Its bound field holds the texture bound last, which the renderer assertions compare.
	 */
	private static final TextureManager textures = TileEntityRendererDispatcher.field_147556_a.field_147553_e;

	@BeforeClass
	public static void loadWithAConfigFile() throws Exception {
		File dir = Files.createTempDirectory("cubicvillager").toFile();
		// The temporary folder becomes the game directory, and config/cubicvillager.cfg under it
		// is written before load reads that folder.
		mc.field_71412_D = dir;
		config = new File(dir, "config/cubicvillager.cfg");
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), FILE.getBytes("UTF-8"));
		FmlStart.load(Side.CLIENT, config.getParentFile());
	}

	@Test
	public void configIsReadHeldToRangeShownAndResynced() throws Exception {
		assertEquals(-1, BlockVillager.chanceIdleSound);
		assertEquals(10, BlockVillager.tickIdleSound);
		assertTrue(CommonProxy.recipeVillagerSlabsIsRecovery);
		assertEquals(FILE, new String(Files.readAllBytes(config.toPath()), "UTF-8"));

		// The factory is built from the class named in @Mod(guiFactory), and its screen through
		// the one-argument GuiScreen constructor with a null parent.
		IModGuiFactory factory = (IModGuiFactory) Class.forName(CubicVillager.class.getAnnotation(Mod.class).guiFactory()).newInstance();
		factory.initialize(mc);
		GuiConfig screen = (GuiConfig) factory.mainConfigGuiClass().getConstructor(GuiScreen.class).newInstance((GuiScreen) null);
		List<String> names = new ArrayList<String>();
		for (IConfigElement e : screen.entryList.listEntries) names.add(e.getName());
		assertEquals(Arrays.asList("IdleSound_Chance", "IdleSound_Tick", "RecipeVillagerSlabsIsRecovery"), names);
		assertEquals("/.minecraft/config/cubicvillager.cfg", screen.title);

		// A change event for another mod id leaves the field at 77. The event for cubicvillager
		// sets it back to -1, and the file still matches FILE exactly.
		BlockVillager.chanceIdleSound = 77;
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("othermod", null));
		assertEquals(77, BlockVillager.chanceIdleSound);
		FMLCommonHandler.instance().bus().post(new ConfigChangedEvent.OnConfigChangedEvent("cubicvillager", null));
		assertEquals(-1, BlockVillager.chanceIdleSound);
		assertEquals(FILE, new String(Files.readAllBytes(config.toPath()), "UTF-8"));
	}

	/**
	 * Reads the renderer's private head model by reflection and returns its field_78796_g value,
	 * which the turn assertions compare.
	 */
	private static float turn(Object renderer) throws Exception {
		Field head = TileEntityVillagerBlockRenderer.class.getDeclaredField("head");
		head.setAccessible(true);
		return ((ModelRenderer) head.get(renderer)).field_78796_g;
	}

	@Test
	public void villagerHeadsTurnAndWearTheirProfessionsSkin() throws Exception {
		WorldClient world = new WorldClient();
		// The trader is set with metadata 1, and rendering its tile gives a head value of PI/2.
		world.func_147465_d(0, 5, 0, ItemManager.getBlock(BlockVillagerTrader.class), 1, 3);
		TileEntityVillager tile = (TileEntityVillager) world.func_147438_o(0, 5, 0);
		TileEntityVillagerBlockRenderer renderer = (TileEntityVillagerBlockRenderer) TileEntityRendererDispatcher.field_147556_a.func_147547_b(tile);
		// Profession 2 binds field_110907_k. A profession with a skin registered in
		// VillagerRegistry (7 here) binds that skin, and an unregistered one (9) binds
		// field_110903_f.
		tile.setProfession(2);
		renderer.func_147500_a(tile, 0, 0, 0, 0F);
		assertEquals(RenderVillager.field_110907_k, textures.bound);
		assertEquals(Math.PI / 2, turn(renderer), 1e-6);
		ResourceLocation skin = new ResourceLocation("othermod:textures/sailor.png");
		VillagerRegistry.instance().registerVillagerSkin(7, skin);
		tile.setProfession(7);
		renderer.func_147500_a(tile, 0, 0, 0, 0F);
		assertEquals(skin, textures.bound);
		tile.setProfession(9);
		renderer.func_147500_a(tile, 0, 0, 0, 0F);
		assertEquals(RenderVillager.field_110903_f, textures.bound);
		// With a null tile the renderer still draws, binding field_110904_g with a head value of
		// 3PI/2.
		renderer.func_147500_a(null, 0, 0, 0, 0F);
		assertEquals(RenderVillager.field_110904_g, textures.bound);
		assertEquals(3 * Math.PI / 2, turn(renderer), 1e-6);

		ItemStack item = new ItemStack(ItemManager.getBlock(BlockVillagerTrader.class));
		item.func_77982_d(new NBTTagCompound());
		item.func_77978_p().func_74768_a("Profession", 4);
		IItemRenderer itemRenderer = MinecraftForgeClient.getItemRenderer(item, IItemRenderer.ItemRenderType.INVENTORY);
		// The item renderer's renderer field is static, so it is read with a null target.
		Field shared = itemRenderer.getClass().getDeclaredField("renderer");
		shared.setAccessible(true);
		// Profession 4 binds field_110906_m. Inventory rendering leaves the head at 3PI/2, and
		// entity rendering at PI.
		itemRenderer.renderItem(IItemRenderer.ItemRenderType.INVENTORY, item);
		assertEquals(RenderVillager.field_110906_m, textures.bound);
		assertEquals(3 * Math.PI / 2, turn(shared.get(null)), 1e-6);
		itemRenderer.renderItem(IItemRenderer.ItemRenderType.ENTITY, item);
		assertEquals(Math.PI, turn(shared.get(null)), 1e-6);
	}

	/** The texture column and row the button draws from. */
	private static int[] arrow(MerchantButton button, int mouseX, int mouseY) {
		List<Object> drawn = Tessellator.field_78398_a.drawn;
		// The record is cleared first so only this button's draw is read; null means nothing was
		// drawn.
		drawn.clear();
		button.func_146112_a(mc, mouseX, mouseY);
		return drawn.isEmpty() ? null : new int[] { ((int[]) drawn.get(0))[2], ((int[]) drawn.get(0))[3] };
	}

	@Test
	public void arrowButtonsPickTheirTextureByStateAndDirection() {
		// Next draws from row 0 and previous from row 19. Next uses column 176, or 188 while the
		// mouse is over it; mouse 21,28 still counts as over next, while 22,29 is past previous.
		MerchantButton next = new MerchantButton(1, 10, 10, true), previous = new MerchantButton(2, 10, 10, false);
		assertArrayEquals(new int[] { 176, 0 }, arrow(next, 0, 0));
		assertArrayEquals(new int[] { 188, 0 }, arrow(next, 21, 28));
		assertArrayEquals(new int[] { 176, 19 }, arrow(previous, 22, 29));
		// With field_146124_l off, previous draws column 200 even with the mouse over it; with
		// field_146125_m off it draws nothing.
		previous.field_146124_l = false;
		assertArrayEquals(new int[] { 200, 19 }, arrow(previous, 11, 11));
		previous.field_146125_m = false;
		assertNull(arrow(previous, 11, 11));
	}

	private static ItemStack coal(int size) {
		return new ItemStack((Item) Item.field_150901_e.func_82594_a("coal"), size);
	}

	@Test
	public void sparseInventoryTopsUpTakesAcrossStacksAndRoundTrips() {
		// Three slots of 64 hold 192 coal. The first 100 are all taken, leaving 0 in the stack,
		// and 40 more fit; of a further 100 only 52 fit, leaving 48 and slot 2 full.
		Inventory inventory = new Inventory(3);
		ItemStack added = coal(100);
		inventory.add(added);
		assertEquals(0, added.field_77994_a);
		inventory.add(coal(40));
		ItemStack more = coal(100);
		inventory.add(more);
		assertEquals(48, more.field_77994_a);
		assertEquals(64, inventory.indexOf(2).field_77994_a);

		// get(0, 10) takes 10 from slot 0, and slot 3 is out of range and gives null. getItem then
		// takes 120 as 54 from slot 0, 64 from slot 1 and 2 from slot 2, which empties slots 0 and
		// 1 and leaves 62.
		assertEquals(10, inventory.get(0, 10).field_77994_a);
		assertNull(inventory.get(3, 1));
		assertEquals(120, inventory.getItem(coal(1), 120).field_77994_a);
		assertNull(inventory.indexOf(0));
		assertNull(inventory.indexOf(1));
		assertEquals(62, inventory.indexOf(2).field_77994_a);

		NBTTagCompound tag = new NBTTagCompound();
		// After writing to NBT and reading back through the tag constructor, empty slots stay null
		// and slot 2 keeps its 62 coal at the same index.
		inventory.writeToNBT(tag);
		Inventory loaded = new Inventory(3, tag);
		assertNull(loaded.indexOf(0));
		assertEquals(62, loaded.indexOf(2).field_77994_a);
		assertEquals(coal(1).func_77973_b(), loaded.indexOf(2).func_77973_b());
	}
}
