package o;

import android.view.View;

/** The promo banner's view adapters. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows the view for true; false or no value hides it. */
    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.bindFlag(view, visible);
    }

    /** A click runs the action; no action, no click listener. */
    public static void setAction(View view, Invokable action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }
}
