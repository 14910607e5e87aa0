package common;

/**
 * Told about the app's visible screens; the services are given one when they are set up.
 */
public interface MenuVisibilityListener extends UiListener {
}
