// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, NBTBase> tags = new LinkedHashMap<String, NBTBase>();

	/** A byte, short, int or string. */
	private static final class Value extends NBTBase {
		final byte id;
		final Object value;

		Value(byte id, Object value) {
			this.id = id;
			this.value = value;
		}

		@Override
		public byte func_74732_a() { return id; }
		/**
		 * Returns this tag rather than a new one; Minecraft's copy makes a new tag, though the
		 * final id and value keep both equal.
		 */
		@Override
		public NBTBase func_74737_b() { return this; }
		@Override
		public boolean equals(Object o) { return o instanceof Value && ((Value) o).id == id && ((Value) o).value.equals(value); }
		@Override
		public int hashCode() { return id * 31 + value.hashCode(); }
	}

	@Override
	public byte func_74732_a() { return 10; }

	public void func_74782_a(String key, NBTBase tag) { tags.put(key, tag); }
	public void func_74774_a(String key, byte value) { tags.put(key, new Value((byte) 1, (int) value)); }
	public void func_74777_a(String key, short value) { tags.put(key, new Value((byte) 2, (int) value)); }
	public void func_74768_a(String key, int value) { tags.put(key, new Value((byte) 3, value)); }
	public void func_74778_a(String key, String value) { tags.put(key, new Value((byte) 8, value)); }

	public boolean func_74764_b(String key) { return tags.containsKey(key); }
	public byte func_150299_b(String key) { return tags.containsKey(key) ? tags.get(key).func_74732_a() : 0; }

	public byte func_74771_c(String key) { return (byte) number(key); }
	public short func_74765_d(String key) { return (short) number(key); }
	public int func_74762_e(String key) { return number(key); }

	private int number(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).id != 8 ? (Integer) ((Value) tag).value : 0;
	}

	public String func_74779_i(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof Value && ((Value) tag).id == 8 ? (String) ((Value) tag).value : "";
	}

	/** The compound under the key, or a new empty one. */
	public NBTTagCompound func_74775_l(String key) {
		NBTBase tag = tags.get(key);
		return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
	}

	/** The list under the key when it holds tags of the given type (or none), else null. */
	public NBTTagList func_150295_c(String key, int type) {
		NBTBase tag = tags.get(key);
		// Null here when the key holds no list, and at the return for a wrong tag type; Minecraft
		// gives a new empty list in both cases.
		if (!(tag instanceof NBTTagList)) return null;
		NBTTagList list = (NBTTagList) tag;
		return list.func_74745_c() == 0 || list.func_150303_d() == type ? list : null;
	}

	@Override
	public NBTBase func_74737_b() {
		NBTTagCompound copy = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : tags.entrySet()) copy.tags.put(e.getKey(), e.getValue().func_74737_b());
		return copy;
	}

	@Override
	public boolean equals(Object o) { return o instanceof NBTTagCompound && tags.equals(((NBTTagCompound) o).tags); }
	@Override
	public int hashCode() { return tags.hashCode(); }
}
