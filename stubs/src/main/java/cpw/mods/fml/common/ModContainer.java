// Stand-in for FML's ModContainer.
package cpw.mods.fml.common;

import java.io.File;

/**
 * FML's ModContainer is an interface, not a class.
 */
public class ModContainer {

    private final File source;
    private final Object mod;

    public ModContainer(File source, Object mod) {
        this.source = source;
        this.mod = mod;
    }

    public File getSource() {
        return source;
    }

    public Object getMod() {
        return mod;
    }
}
