package common;

/**
 * Told about the app's screens; the platform and event services are given one.
 */
public interface UiListener {
}
