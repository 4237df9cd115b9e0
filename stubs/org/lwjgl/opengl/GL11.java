// Stand-in of the renderer: draws nothing.
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_CURRENT_BIT = 0x1, GL_LIGHTING = 0xB50, GL_ENABLE_BIT = 0x2000;

	public static void glColor4f(float r, float g, float b, float a) {}
	public static void glPushAttrib(int mask) {}
	/**
	 * Popping without a push raises no error here, while OpenGL flags a stack underflow.
	 */
	public static void glPopAttrib() {}
	public static void glPushMatrix() {}
	public static void glPopMatrix() {}
	public static void glEnable(int cap) {}
	public static void glDisable(int cap) {}
	public static void glTranslated(double x, double y, double z) {}
	public static void glScalef(float x, float y, float z) {}
}
