/*
 * Inflates one list item layout and binds its three frame holders and its title text. The lookups
 * run in a fixed order, and the first missing view aborts with an exception that names it.
 * `getRoot` returns the same linear layout that `getRootLayout` gives with its concrete type.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListViewItemBinding implements ViewBinding {
    public final FrameLayout badgeHolder;
    public final FrameLayout iconHolder;
    public final FrameLayout pinIconHolder;
    public final LinearLayout rootView;
    public final TextView itemTitle;

    public ListViewItemBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, TextView textView) {
        this.rootView = linearLayout;
        this.badgeHolder = frameLayout;
        this.iconHolder = frameLayout2;
        this.pinIconHolder = frameLayout3;
        this.itemTitle = textView;
    }

    /**
     * Gives callers the root as a `LinearLayout`, so they can use linear-layout methods without
     * casting the result of `getRoot`.
     */
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public static ListViewItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the returned view is the layout's root and is not attached
        // anywhere yet.
        View inflate = layoutInflater.inflate(R.layout.st_list_view_item, null, false);
        // `i` is updated before each lookup. If a lookup fails, the message therefore reports that
        // view's ID rather than an earlier one.
        int i = R.id.st_badge_holder;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
        if (frameLayout != null) {
            i = R.id.st_icon_holder;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
            if (frameLayout2 != null) {
                i = R.id.st_pin_icon_holder;
                FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                if (frameLayout3 != null) {
                    i = R.id.st_storyly_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                    if (textView != null) {
                        // The inflated root is cast to `LinearLayout` only after all four children
                        // are found, so a missing child throws before any cast.
                        return new ListViewItemBinding((LinearLayout) inflate, frameLayout, frameLayout2, frameLayout3, textView);
                    }
                }
            }
        }
        // Covers every failed lookup above. The resource name of `i` identifies which required
        // view is missing from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
