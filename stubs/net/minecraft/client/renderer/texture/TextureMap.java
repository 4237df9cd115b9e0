// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.util.IIcon;

/**
 * The block or item texture atlas: an icon named "domain:name" stands for
 * assets/domain/textures/blocks (or items)/name.png, or for "missingno" when there is no such file.
 */
public class TextureMap implements IIconRegister {
	private final String folder;

	public TextureMap(int type) { folder = type == 0 ? "blocks" : "items"; }

	/** Asks every block, or every item, for its icons. */
	public void func_110573_f() {
		for (Object o : folder.equals("blocks") ? Block.field_149771_c : Item.field_150901_e) {
			if (o instanceof Block) ((Block) o).func_149651_a(this);
			else ((Item) o).func_94581_a(this);
		}
	}

	@Override
	public IIcon func_94245_a(String name) {
		String[] at = name.split(":");
		boolean found = TextureMap.class.getResource("/assets/" + at[0] + "/textures/" + folder + "/" + at[1] + ".png") != null;
		final String iconName = found ? name : "missingno";
		return new IIcon() {
			@Override
			public String func_94215_i() { return iconName; }
		};
	}
}
