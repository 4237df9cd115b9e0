// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.client.config;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class GuiConfig extends GuiScreen {
	public final GuiScreen parentScreen;
	public final List<IConfigElement> configElements;
	public final String modID;
	public GuiConfigEntries entryList;
	public String title;

	public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		this.parentScreen = parentScreen;
		this.configElements = configElements;
		this.modID = modID;
		this.title = title;
		this.entryList = new GuiConfigEntries(this, field_146297_k);
	}

	/** The path with the game folder written as /.minecraft. */
	public static String getAbridgedConfigPath(String path) {
		String gameDir = Minecraft.func_71410_x().field_71412_D.getAbsolutePath().replace('\\', '/');
		return path.replace('\\', '/').replace(gameDir, "/.minecraft");
	}
}
