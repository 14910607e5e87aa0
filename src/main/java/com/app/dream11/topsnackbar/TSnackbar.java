/*
 * A bar is built in three steps. make walks up from the given view to choose a parent, and the
 * constructor stacks the title and text views in a vertical LinearLayout. The chainable setters
 * then style that layout, and show adds it to the parent pinned to the top edge. Unless the
 * duration is indefinite, show also posts the bar's own removal. Styling calls go between make and
 * show.
 */
package com.app.dream11.topsnackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message bar shown at the top of the screen: a title and a text on a coloured bar, laid over
 * the activity's content and taken away after its duration.
 */
public final class TSnackbar {
    /**
     * Only -2 keeps the bar up. -1 removes it after 1500 ms, and 0 or any other value removes it
     * after 2750 ms.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final ViewGroup parent;
    private final LinearLayout view;
    private final TextView titleView;
    private final TextView textView;
    private final int duration;

    private TSnackbar(ViewGroup parent, CharSequence title, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        view = new LinearLayout(parent.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(parent.getContext());
        textView = new TextView(parent.getContext());
        titleView.setText(title);
        // A null or empty title hides its view, so the bar shows the text alone.
        titleView.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        textView.setText(text);
        view.addView(titleView);
        view.addView(textView);
    }

    /** The bar goes into the nearest content frame above the given view. */
    public static TSnackbar make(View view, CharSequence title, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), title, text, duration);
    }

    /**
     * A FrameLayout whose id is android.R.id.content ends the walk at once. Otherwise each
     * FrameLayout met overwrites the fallback, so the outermost one wins. For example, a view in
     * frame A inside frame B, with no content frame, lands in B.
     */
    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            // The walk stops at the first parent that is not a View, such as the window's root.
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        // With no FrameLayout on the way up, the view's root view is cast and used.
        return fallback != null ? fallback : (ViewGroup) view.getRootView();
    }

    public TSnackbar setBackgroundColor(int color) {
        view.setBackgroundColor(color);
        return this;
    }

    /** White text, the title in bold, with padding. */
    public TSnackbar applyDefaultStyle() {
        // 16 dp becomes pixels, so a density of 2.0 gives 32 px on each side.
        int padding = (int) (16 * view.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        titleView.setTextColor(Color.WHITE);
        // The current typeface is kept, and only the bold style is added.
        titleView.setTypeface(titleView.getTypeface(), android.graphics.Typeface.BOLD);
        textView.setTextColor(Color.WHITE);
        return this;
    }

    /** An icon before the title; 0 shows none. */
    public TSnackbar setIcon(int drawableRes) {
        // The resource goes in the left slot, and 0 in the other slots leaves them empty.
        titleView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
        return this;
    }

    public void show() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
        parent.addView(view, params);
        if (duration != LENGTH_INDEFINITE) {
            // The removal runs on the bar's own view and takes the bar out of the parent chosen in
            // make.
            view.postDelayed(() -> parent.removeView(view), duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }
}
