package o;

/** Holds the popup item type that o/PopupCallbacks binds and clicks. */
public final class PopupModel {
    private PopupModel() {
    }

    /** One item of a popup. */
    public interface PopupItem {
    }
}
