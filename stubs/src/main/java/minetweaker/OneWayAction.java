// Stand-in for MineTweaker 3's OneWayAction: an action that can't be undone.
package minetweaker;

public abstract class OneWayAction {

    public abstract void apply();

    public abstract String describe();

    public abstract Object getOverrideKey();
}
