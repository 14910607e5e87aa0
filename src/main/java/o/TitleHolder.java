/*
 * Wraps an already inflated toolbar so callers reach it and its title directly; bind looks the
 * title up once, and getRoot returns the toolbar itself.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * View binding of an SDK screen's toolbar (dpay_toolbar_layout): the toolbar and its title.
 */
public final class TitleHolder implements ViewBinding {
    public final Toolbar toolbar;

    public final TextView title;

    private TitleHolder(Toolbar toolbar, TextView title) {
        this.toolbar = toolbar;
        this.title = title;
    }

    @Override
    public Toolbar getRoot() {
        return toolbar;
    }

    /**
     * The root view must itself be the toolbar: it is cast, not searched, so any other view type
     * throws ClassCastException.
     */
    public static TitleHolder bind(View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (title == null) {
            // A missing title fails at once, naming the absent resource ID.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
        }
        return new TitleHolder((Toolbar) rootView, title);
    }
}
