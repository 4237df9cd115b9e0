// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.item;

public class ItemAxe extends Item {
	public ItemAxe(int maxDamage) {
		func_77656_e(maxDamage);
		func_77625_d(1);
	}
}
