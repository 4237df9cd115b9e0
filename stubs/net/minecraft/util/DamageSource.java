// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	private final String type;
	private final Entity source;

	public DamageSource(String type) { this(type, null); }

	private DamageSource(String type, Entity source) {
		this.type = type;
		this.source = source;
	}

	public static DamageSource func_76358_a(EntityLivingBase mob) { return new DamageSource("mob", mob); }
	public static DamageSource func_76365_a(EntityPlayer player) { return new DamageSource("player", player); }

	/** The entity that dealt the damage, if any. */
	public Entity func_76364_f() { return source; }
}
