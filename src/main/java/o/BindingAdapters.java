package o;

import android.view.View;
import android.widget.ImageView;

/** The promo banner's and the action menu item's view adapters. */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Shows the view for true; false or no value hides it. */
    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.bindFlag(view, visible);
    }

    /** Shows the drawable of that id (0: none). */
    public static void setImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    /** A click runs the action; no action, no click listener. */
    public static void setAction(View view, Invokable action) {
        view.setOnClickListener(action == null ? null : v -> action.invoke());
    }
}
