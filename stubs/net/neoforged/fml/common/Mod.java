// Stand-in for NeoForge's FML: the annotation the loader looks for on a mod's main class.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
    /** The modId from META-INF/neoforge.mods.toml. */
    String value();
}
