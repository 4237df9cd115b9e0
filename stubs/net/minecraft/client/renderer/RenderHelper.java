// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
	public static void func_74519_b() {}
	public static void func_74520_c() {}
}
