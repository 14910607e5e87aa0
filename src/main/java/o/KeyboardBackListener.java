/*
 * Callback for a back action coming from the keyboard, delivered through onKeyboardBackClick.
 */
package o;

public interface KeyboardBackListener {
    void onKeyboardBackClick();
}
