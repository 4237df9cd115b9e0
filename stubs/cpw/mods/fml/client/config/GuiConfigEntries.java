// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.client.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** The screen's rows: one for each element the screen held when this was made. */
public class GuiConfigEntries {
	public final List<IConfigElement> listEntries;

	public GuiConfigEntries(GuiConfig parent, Minecraft mc) { listEntries = new ArrayList<IConfigElement>(parent.configElements); }
}
