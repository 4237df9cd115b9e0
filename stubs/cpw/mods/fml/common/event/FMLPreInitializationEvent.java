// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
	private final File configFile;

	public FMLPreInitializationEvent(File suggestedConfigFile) { configFile = suggestedConfigFile; }
	public File getSuggestedConfigurationFile() { return configFile; }
}
