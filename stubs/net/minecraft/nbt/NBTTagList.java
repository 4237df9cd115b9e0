// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
	private final List<NBTBase> tags = new ArrayList<NBTBase>();

	@Override
	public byte func_74732_a() { return 9; }

	public void func_74742_a(NBTBase tag) { tags.add(tag); }
	public int func_74745_c() { return tags.size(); }
	public int func_150303_d() { return tags.isEmpty() ? 0 : tags.get(0).func_74732_a(); }

	/** The compound at the index, or a new empty one. */
	public NBTTagCompound func_150305_b(int index) {
		NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagList copy = new NBTTagList();
		for (NBTBase tag : tags) copy.tags.add(tag.func_74737_b());
		return copy;
	}

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags); }
	@Override
	public int hashCode() { return tags.hashCode(); }
}
