/*
 * Loads the mod without FML's own loader and then reports what loading registered. load builds a
 * CubicVillager and fills its @Mod.Instance, @Mod.Metadata and @SidedProxy fields by reflection.
 * It then passes a pre-init event and an init event to each matching @Mod.EventHandler method,
 * with a container for the mod's id active the whole time. main picks the side and config folder
 * from its arguments, calls load, and prints the registries and static fields that loading filled.
 * The test classes call load directly, so the filling and event order here set the state they
 * start from.
 */
package start;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.block.BlockVillager;
import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.ModContainer;
import cpw.mods.fml.common.ModMetadata;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;

/**
 * The start: does FML's part of loading the mod, on the side given, with its config file in the
 * folder given, then prints what the mod registered.
 * Usage: FmlStart client|server CONFIG_DIR
 */
public final class FmlStart {

	/** Constructs the mod, fills its annotated fields, then fires pre-init and init. */
	public static CubicVillager load(Side side, File configDir) throws Exception {
		final Mod mod = CubicVillager.class.getAnnotation(Mod.class);
		// The anonymous container answers only getModId. It is made active before the constructor
		// and handlers run and cleared after init, so any code that asks the Loader for the active
		// container during loading sees this mod's id.
		Loader.instance().setActiveModContainer(new ModContainer() {
			@Override
			public String getModId() { return mod.modid(); }
		});
		CubicVillager instance = new CubicVillager();
		// getFields returns only public fields, static ones included. The instance and proxy
		// fields are set with a null target, so they must be static; the metadata field is set on
		// the instance.
		for (Field field : CubicVillager.class.getFields()) {
			SidedProxy proxy = field.getAnnotation(SidedProxy.class);
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
			if (field.isAnnotationPresent(Mod.Metadata.class)) {
				ModMetadata meta = new ModMetadata();
				meta.modId = mod.modid();
				meta.name = mod.name();
				meta.version = mod.version();
				field.set(instance, meta);
			}
			// The proxy class name is the annotation's clientSide or serverSide string, chosen by
			// side, and is built with its no-argument constructor. On Side.SERVER, LoadServerTest
			// expects CommonProxy.
			if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
		}
		// The pre-init event carries the file <modid>.cfg inside configDir, and the two events
		// fire in array order, pre-init first.
		Object[] events = { new FMLPreInitializationEvent(new File(configDir, mod.modid() + ".cfg")), new FMLInitializationEvent() };
		for (Object event : events) {
			for (Method handler : CubicVillager.class.getMethods()) {
				// getMethods returns methods in no set order, so several handlers for one event
				// have no guaranteed order. Every handler must take at least one parameter, since
				// getParameterTypes()[0] is read without a check.
				if (handler.isAnnotationPresent(Mod.EventHandler.class) && handler.getParameterTypes()[0].isInstance(event)) handler.invoke(instance, event);
			}
		}
		Loader.instance().setActiveModContainer(null);
		return instance;
	}

	public static void main(String[] args) throws Exception {
		// A missing first argument, or anything other than server in any case, means the client.
		// For example "SERVER" gives Side.SERVER and "foo" gives Side.CLIENT.
		Side side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Side.SERVER : Side.CLIENT;
		// Without a second argument the config folder is run/config.
		CubicVillager mod = load(side, new File(args.length > 1 ? args[1] : "run/config"));
		System.out.println("side: " + side + ", mod: " + mod.meta.modId + " " + mod.meta.version + ", proxy: " + CubicVillager.proxy.getClass().getName());
		// Only registry names with the cubicvillager: prefix are printed, each with the simple
		// class name of its item.
		for (String name : Block.field_149771_c.func_148742_b()) {
			if (name.startsWith("cubicvillager:")) System.out.println("block: " + name + " (item " + Item.func_150898_a((Block) Block.field_149771_c.func_82594_a(name)).getClass().getSimpleName() + ")");
		}
		for (String name : Item.field_150901_e.func_148742_b()) {
			// Names that also resolve as blocks were already printed above, so only item-only
			// names print here.
			if (name.startsWith("cubicvillager:") && Block.field_149771_c.func_82594_a(name) == null) System.out.println("item: " + name);
		}
		NBTTagCompound tile = new NBTTagCompound();
		// A fresh TileEntityVillager writes itself into an empty tag, and the "id" string it
		// stored is printed.
		new TileEntityVillager().func_145841_b(tile);
		System.out.println("tile entity: " + tile.func_74779_i("id"));
		for (Object recipe : CraftingManager.func_77594_a().func_77592_b()) {
			System.out.println("recipe: " + recipe.getClass().getSimpleName() + " -> " + ((IRecipe) recipe).func_77571_b());
		}
		ItemStack trader = new ItemStack((Block) Block.field_149771_c.func_82594_a("cubicvillager:villager_block_trade"));
		System.out.println("smelting: " + trader + " -> " + FurnaceRecipes.func_77602_a().func_151395_a(trader) + ", xp " + FurnaceRecipes.func_77602_a().func_151398_b(trader));
		// Each message type prints with its integer key and the proxy's channel name.
		// LoadServerTest expects three of them on the server.
		for (Map.Entry<Integer, ?> message : CubicVillager.proxy.simpleNetWrapper.getMessageTypes().entrySet()) {
			System.out.println("message " + message.getKey() + " on " + CubicVillager.proxy.channelName + ": " + ((Class<?>) message.getValue()).getSimpleName());
		}
		System.out.println("gui handler: " + NetworkRegistry.INSTANCE.getGuiHandler(CubicVillager.me).getClass().getName());
		// Printed only on the client; on the server LoadServerTest expects the render id to stay
		// 0.
		if (side == Side.CLIENT) System.out.println("render id: " + BlockVillagerTrader.renderId);
		System.out.println("config: IdleSound_Chance=" + BlockVillager.chanceIdleSound + " IdleSound_Tick=" + BlockVillager.tickIdleSound
				+ " RecipeVillagerSlabsIsRecovery=" + alice.cubicvillager.CommonProxy.recipeVillagerSlabsIsRecovery);
	}
}
