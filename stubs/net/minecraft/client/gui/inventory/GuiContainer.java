// Stand-in of the host (Minecraft client), not the real code: only what the mod and its start call.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/** A container's screen: a panel of field_146999_f by field_147000_g in the middle. */
public abstract class GuiContainer extends GuiScreen {
	public final Container field_147002_h;
	protected int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;

	public GuiContainer(Container container) { field_147002_h = container; }

	@Override
	public void func_73866_w_() {
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		func_146979_b(mouseX, mouseY);
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
	protected void func_146979_b(int mouseX, int mouseY) {}

	/** Whether the mouse is over the panel's rectangle, widened by one on each side. */
	protected boolean func_146978_c(int x, int y, int width, int height, int mouseX, int mouseY) {
		mouseX -= field_147003_i;
		mouseY -= field_147009_r;
		return mouseX >= x - 1 && mouseX < x + width + 1 && mouseY >= y - 1 && mouseY < y + height + 1;
	}
}
