/*
 * Builds the mod's config screen from the children of the "general" category.
 */
package alice.cubicvillager.client.gui;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.ModConfig;

import cpw.mods.fml.client.config.GuiConfig;
import cpw.mods.fml.client.config.GuiConfigEntries;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.ConfigElement;

@SideOnly(Side.CLIENT)
public final class ConfigGui extends GuiConfig
{
    public ConfigGui(GuiScreen parent)
    {
        // The parent receives an empty list, so the elements are added afterward and entryList is
        // rebuilt from them; the title is the config's path as shortened by GuiConfig.
        super(parent, new ArrayList<>(), "cubicvillager", false, false, null); 
        ModConfig config = CubicVillager.me.getConfig();

        // Adding new ConfigCategory elements to the new list
        ConfigCategory category = config.getCategory("general");
        ConfigElement<String> element = new ConfigElement(category);
        configElements.addAll(element.getChildElements());
        entryList = new GuiConfigEntries(this, this.field_146297_k);
        title = GuiConfig.getAbridgedConfigPath(config.toString());
    }
}
