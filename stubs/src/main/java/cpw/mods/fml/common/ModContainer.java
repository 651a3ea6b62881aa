// Stand-in for FML's ModContainer.
package cpw.mods.fml.common;

import java.io.File;

public class ModContainer {

    private final String modId;
    private final File source;
    private final Object mod;

    public ModContainer(String modId, File source, Object mod) {
        this.modId = modId;
        this.source = source;
        this.mod = mod;
    }

    public String getModId() {
        return modId;
    }

    public File getSource() {
        return source;
    }

    public Object getMod() {
        return mod;
    }
}
