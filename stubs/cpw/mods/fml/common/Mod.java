// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
	String modid();
	String name() default "";
	String version() default "";
	String dependencies() default "";
	String guiFactory() default "";

	@Retention(RetentionPolicy.RUNTIME) @interface Instance { String value() default ""; }
	@Retention(RetentionPolicy.RUNTIME) @interface Metadata { String value() default ""; }
	@Retention(RetentionPolicy.RUNTIME) @interface EventHandler {}
}
