package o;

/** View tree helpers that o/PopupHelper calls. */
public final class ViewTreeUtils {
    private ViewTreeUtils() {
    }

    /** Removes a global layout listener from the view's tree observer; a null view or listener does nothing. */
    public static void removeOnGlobalLayoutListener(android.view.View view, android.view.ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
