// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer;

public class RenderBlocks {}
