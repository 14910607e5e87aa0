package o;

import android.view.View;

/** The view adapters the bindings call. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    /** Shows the view for true; false or no value hides it and frees its space. */
    public static void bindFlag(View view, Boolean visible) {
        setVisible(view, Boolean.TRUE.equals(visible));
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
