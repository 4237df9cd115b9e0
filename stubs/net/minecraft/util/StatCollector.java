// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.ModContainer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Translates with the lang/en_US.lang of each loaded mod's assets; an unknown key stays as it is. */
public class StatCollector {
	private static final Map<String, Properties> langs = new HashMap<String, Properties>();

	public static String func_74838_a(String key) {
		for (ModContainer mod : Loader.instance().getModList()) {
			Properties lang = lang(mod.getModId());
			if (lang.containsKey(key)) return lang.getProperty(key);
		}
		return key;
	}

	/** The domain's lang file, read once. */
	private static Properties lang(String domain) {
		if (!langs.containsKey(domain)) {
			Properties lang = new Properties();
			InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang");
			try {
				if (in != null) {
					lang.load(new InputStreamReader(in, StandardCharsets.UTF_8));
					in.close();
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			langs.put(domain, lang);
		}
		return langs.get(domain);
	}
}
