// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

public class ChatComponentText implements IChatComponent {
	private final String text;

	public ChatComponentText(String text) { this.text = text; }

	@Override
	public String func_150260_c() { return text; }
}
