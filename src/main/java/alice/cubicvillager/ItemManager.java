/*
 * Keeps static maps of the mod's blocks and items, keyed by each object's exact runtime class.
 * getBlock and getItem find an object only by that exact class, not by a superclass, and return
 * null for a class never added. Adding a second object of the same class replaces the first.
 */
package alice.cubicvillager;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

/**
 * The mod's blocks and items, one instance of each class, looked up by that class.
 */
public final class ItemManager {

	private static final Map<Class<? extends Block>, Block> blocks = new HashMap<Class<? extends Block>, Block>();
	private static final Map<Class<? extends Item>, Item> items = new HashMap<Class<? extends Item>, Item>();

	public static void addBlock(Block block) {
		blocks.put(block.getClass(), block);
	}

	public static void addItem(Item item) {
		items.put(item.getClass(), item);
	}

	public static Block getBlock(Class<? extends Block> blockClass) {
		return blocks.get(blockClass);
	}

	public static Item getItem(Class<? extends Item> itemClass) {
		return items.get(itemClass);
	}
}
