// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Objects by "domain:name" (a bare name is in "minecraft") and by a number given in order. */
public class RegistryNamespaced implements Iterable<Object> {
	private final Map<String, Object> byName = new LinkedHashMap<String, Object>();
	private final Map<Object, String> names = new HashMap<Object, String>();
	private final List<Object> byId = new ArrayList<Object>();

	public void func_82595_a(String name, Object object) {
		name = named(name);
		byName.put(name, object);
		names.put(object, name);
		byId.add(object);
	}

	public Object func_82594_a(String name) { return byName.get(named(name)); }
	public String func_148750_c(Object object) { return names.get(object); }
	public int func_148757_b(Object object) { return byId.indexOf(object); }
	public Object func_148754_a(int id) { return id >= 0 && id < byId.size() ? byId.get(id) : null; }
	public Set<String> func_148742_b() { return byName.keySet(); }

	@Override
	public Iterator<Object> iterator() { return byName.values().iterator(); }

	private static String named(String name) { return name.indexOf(':') < 0 ? "minecraft:" + name : name; }
}
