package o;

/** The type that o/PopupCallbacks.describe takes with a config. */
public interface ActivityCounter {
}
