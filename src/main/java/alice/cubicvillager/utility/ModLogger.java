/*
 * Sends a formatted chat line to every entry in the world's player list that can receive chat. It
 * does nothing when called on the client side.
 */
package alice.cubicvillager.utility;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public class ModLogger {

	public static void chatNotify(World world, String format, Object... args) {

		// server-side
		if (world.field_72995_K == true) {
			return;
		}
		// Simple notifier for test
		String message = String.format(format, args);
		for (Object player : world.field_73010_i) {
			if (player instanceof ICommandSender){
				IChatComponent chatComponent = new ChatComponentText(message);
				((ICommandSender)player).func_145747_a(chatComponent);
			}
		}
	}
}
