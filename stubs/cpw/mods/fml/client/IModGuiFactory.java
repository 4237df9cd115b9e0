// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Named by @Mod(guiFactory); the mod list's config button opens its main screen. */
public interface IModGuiFactory {
	void initialize(Minecraft minecraftInstance);
	Class<? extends GuiScreen> mainConfigGuiClass();
}
