// Stand-in for the maker's library: sizes for the GUI scale; the stand-in's sizes need no change.
package su.ixneren.lib.api.gui.utils;

public class ScaleManager {

    public static float get(float value) {
        return value;
    }
}
