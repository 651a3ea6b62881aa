// Stand-in for ModTweaker 2's TweakerPlugin: creates the plugin class when its mod is loaded.
package modtweaker2.utils;

import cpw.mods.fml.common.Loader;

public class TweakerPlugin {

    public static void register(String modId, Class<?> plugin) {
        if (Loader.isModLoaded(modId)) {
            try {
                plugin.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
