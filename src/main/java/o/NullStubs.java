/*
 * Static helpers that return null, typed as byte[] and PopupWindowRef.
 */
package o;

public final class NullStubs {
    public static byte[] nullBytes() {
        return null;
    }

    public static PopupWindowRef nullPopupWindow() {
        return null;
    }
}
