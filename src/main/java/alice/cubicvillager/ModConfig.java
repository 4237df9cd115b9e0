/*
 * Reads three general settings from a Forge configuration file into static fields of BlockVillager
 * and CommonProxy. It reads them again when the config screen reports a change for this mod id.
 * The slab flag only affects recipes registered after a sync.
 */
package alice.cubicvillager;

import alice.cubicvillager.block.BlockVillager;

import cpw.mods.fml.client.event.ConfigChangedEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.io.File;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;

/**
 * Configuration.
 */
public final class ModConfig {
	
	public Configuration configFile;
	
	public ModConfig(File configFile) {
		this.configFile = new Configuration(configFile);
	}
	
	@SubscribeEvent
	public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent eventArgs) {
		if(eventArgs.modID.equals("cubicvillager")) {
			this.syncConfig();
		}
	}
	
	/**
	 * 設定の同期。
	 */
	public void syncConfig() {
		// The range allows 0 as well as -1, and BlockVillager skips the sound for any value at or
		// below zero.
		BlockVillager.chanceIdleSound = configFile.getInt(
				"IdleSound_Chance",
				Configuration.CATEGORY_GENERAL,
				500,
				-1, Integer.MAX_VALUE,
				"1/n chance to play idle sound. Set -1 to disable.");
		
		// The minimum of 10 stops the repeating tick from running more often than every 10 ticks.
		BlockVillager.tickIdleSound = configFile.getInt(
				"IdleSound_Tick",
				Configuration.CATEGORY_GENERAL,
				10,
				10, Integer.MAX_VALUE,
				"Ticks to wait for take a chance to play idle sound.");
		
		CommonProxy.recipeVillagerSlabsIsRecovery = configFile.getBoolean(
				"RecipeVillagerSlabsIsRecovery",
				Configuration.CATEGORY_GENERAL,
				false,
				"When crafting with two villager slabs. If this value is true, it get villager block. Otherwise, it get vacant villager block."
				);
		
		// Writes the file back only when an entry changed or was filled with its default.
		if(configFile.hasChanged()) {
			configFile.save();
		}
	}

	public ConfigCategory getCategory(String category) {
		return configFile.getCategory(category);
	}
	
	@Override
	public String toString() {
		return configFile.toString();
	}
}
