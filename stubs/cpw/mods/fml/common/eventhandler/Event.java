// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.eventhandler;

public class Event {}
