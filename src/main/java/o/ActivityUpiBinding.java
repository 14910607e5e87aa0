/*
 * Binds the UPI activity layout: inflates it, looks up the required child views and wraps the
 * ConstraintLayout root together with its progress bar. If a required view is missing, binding
 * fails with an exception that names that view's resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lib.dreampay.R;

public final class ActivityUpiBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ProgressBar progressBar;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootLayout();
    }

    private ActivityUpiBinding(ConstraintLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    public static ActivityUpiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches the view; attaching is done by hand below, so parent
        // must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_upi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpiBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failed lookup it still holds the ID of
        // the view that was missing, and the exception below names that view.
        int id = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                // The root must itself be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new ActivityUpiBinding((ConstraintLayout) rootView, progressBar);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
