/*
 * Base class for the world tests. loadMod runs once per test class and loads the mod on the client
 * side through FmlStart, with the config folder under a temporary game directory. newWorld runs
 * before each test and builds a fresh server world with Steve at 0.5, 10, 0.5, plus a client world
 * with its own Steve on a connection built over the server player's field_71135_a. The static
 * helpers place blocks through an item use and look up blocks, stacks and tiles by class, registry
 * name or position. They also collect dropped items, so tests work in coordinates and names.
 */
package alice.cubicvillager;

import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

import org.junit.Before;
import org.junit.BeforeClass;

import start.FmlStart;

/**
 * Loads the mod on the client through the start, then gives each test a server world with the
 * player Steve, and the client, connected as Steve, with its own world.
 */
public abstract class ModTestBase {
	protected static final Minecraft mc = Minecraft.func_71410_x();
	protected static File dir;
	protected World world;
	protected WorldClient client;
	protected EntityPlayerMP player;

	@BeforeClass
	public static void loadMod() throws Exception {
		dir = Files.createTempDirectory("cubicvillager").toFile();
		// The config folder inside the game directory is not created here; load is handed its path
		// as it stands.
		mc.field_71412_D = dir;
		FmlStart.load(Side.CLIENT, new File(dir, "config"));
	}

	@Before
	public void newWorld() {
		world = new World(false);
		client = new WorldClient();
		player = join(world, "Steve", 0.5, 10, 0.5);
		// Resetting the open screen and the Tessellator record keeps a screen or draw from one
		// test, such as the trading screen, from leaking into the next.
		mc.field_71441_e = client;
		mc.field_71439_g = new EntityPlayer(client, "Steve");
		mc.field_71453_ak = new NetworkManager(player.field_71135_a);
		mc.field_71462_r = null;
		Tessellator.field_78398_a.drawn.clear();
	}

	protected static EntityPlayerMP join(World world, String name, double x, double y, double z) {
		EntityPlayerMP p = new EntityPlayerMP(world, name);
		// The position is set before the player is added to the world.
		p.func_70107_b(x, y, z);
		world.func_72838_d(p);
		return p;
	}

	protected static Block block(Class<? extends Block> blockClass) {
		return ItemManager.getBlock(blockClass);
	}

	protected static ItemStack stack(String name, int size) {
		return new ItemStack((Item) Item.field_150901_e.func_82594_a(name), size);
	}

	/** The player puts the stack's block on top of the block at x, y-1, z, facing yaw. */
	protected static void place(World world, EntityPlayer player, ItemStack stack, int x, int y, int z, float yaw) {
		player.field_70177_z = yaw;
		// The use call targets the block below, y - 1, on side 1 with the hit at 0.5, 1, 0.5, and
		// the yaw set above gives the placed block its facing.
		stack.func_77973_b().func_77648_a(stack, player, world, x, y - 1, z, 1, 0.5F, 1F, 0.5F);
	}

	protected static TileEntityVillager tile(World world, int x, int y, int z) {
		// The cast is unchecked: a position with a different tile entity throws
		// ClassCastException, while a position with none returns null.
		return (TileEntityVillager) world.func_147438_o(x, y, z);
	}

	/** The stacks of the items lying in the world. */
	protected static List<ItemStack> drops(World world) {
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		// Only EntityItem entities count; villagers and players in the same list are skipped.
		for (Object e : world.field_72996_f) {
			if (e instanceof EntityItem) stacks.add(((EntityItem) e).func_92059_d());
		}
		return stacks;
	}

	protected static MerchantRecipeList trades(MerchantRecipe... recipes) {
		MerchantRecipeList list = new MerchantRecipeList();
		// Keeps argument order, so trade 0 is the first recipe given; with no arguments the list
		// is empty.
		for (MerchantRecipe r : recipes) list.add(r);
		return list;
	}
}
