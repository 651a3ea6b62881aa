// Stand-in for the maker's library: where a custom-font string is placed against its x.
package su.ixneren.lib.api.fonts;

public enum PlaceType {
    DEFAULT, CENTERED
}
