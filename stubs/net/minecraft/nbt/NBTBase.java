// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.nbt;

/** A tag: 1 byte, 2 short, 3 int, 8 string, 9 list, 10 compound. */
public abstract class NBTBase {
	public abstract byte func_74732_a();
	public abstract NBTBase func_74737_b();
}
