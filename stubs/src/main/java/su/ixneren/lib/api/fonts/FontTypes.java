// Stand-in for the maker's library: the custom fonts (drawn here with the game's font).
package su.ixneren.lib.api.fonts;

public enum FontTypes {
    minecraftFive
}
