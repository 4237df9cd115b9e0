// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** Translates with the lang/en_US.lang of each loaded mod's assets; an unknown key stays as it is. */
public class StatCollector {
	public static String func_74838_a(String key) {
		for (ModContainer mod : Loader.instance().getModList()) {
			InputStream in = StatCollector.class.getResourceAsStream("/assets/" + mod.getModId() + "/lang/en_US.lang");
			if (in == null) continue;
			Properties lang = new Properties();
			try {
				lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
				in.close();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			if (lang.containsKey(key)) return lang.getProperty(key);
		}
		return key;
	}
}
