/*
 * Gives the mod list its config screen: mainConfigGuiClass always returns ConfigGui, which
 * ConfigDrawingTest builds through its GuiScreen constructor. initialize keeps nothing from the
 * Minecraft instance.
 */
package alice.cubicvillager.client.gui;

import cpw.mods.fml.client.IModGuiFactory;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/**
 * Named by @Mod(guiFactory): the mod list's config button opens ConfigGui.
 */
@SideOnly(Side.CLIENT)
public final class ConfigGuiFactory implements IModGuiFactory
{
    @Override
    public void initialize(Minecraft minecraftInstance)
    {
    }

    @Override
    public Class<? extends GuiScreen> mainConfigGuiClass()
    {
        return ConfigGui.class;
    }
}
