/*
 * Binds the link-flow activity layout. inflate builds the view tree with no parent and passes its
 * root to bind. bind checks the two views the layout must have, then wraps the included toolbar in
 * its own TitleHolder binding.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

import o.TitleHolder;

/** View binding of activity_paytm_link_flow: the SDK's toolbar over the container of a link flow's steps. */
public final class ActivityPaytmLinkFlowBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Holds the TitleHolder binding made from the included toolbar view, not the raw view.
     */
    public final TitleHolder toolbarLayout;

    private ActivityPaytmLinkFlowBinding(LinearLayout rootView, TitleHolder toolbarLayout) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent; the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_paytm_link_flow, null, false));
    }

    public static ActivityPaytmLinkFlowBinding bind(View rootView) {
        View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarLayout);
        // fragment_container is only checked, not kept; a layout lacking either id fails here with
        // a NullPointerException.
        if (toolbar == null || ViewBindings.findChildViewById(rootView, R.id.fragment_container) == null) {
            throw new NullPointerException("Missing required view in activity_paytm_link_flow");
        }
        // The cast needs a LinearLayout root, or it throws ClassCastException.
        return new ActivityPaytmLinkFlowBinding((LinearLayout) rootView, TitleHolder.bind(toolbar));
    }
}
