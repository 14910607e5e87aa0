package o;

/** Holds the action type that o.PresenterFactory.createUpdateMenuView takes. */
public final class findParentViewForSubmenu {
    private findParentViewForSubmenu() {
    }

    /** The caller's action handed to the product the factory builds. */
    public interface InstrumentAction {
    }
}
