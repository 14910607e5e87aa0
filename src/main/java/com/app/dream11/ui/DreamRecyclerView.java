package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The app's list view, as its layouts and bindings name it. */
public class DreamRecyclerView extends RecyclerView {

    public DreamRecyclerView(Context context) {
        super(context);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The chat window's list listener that the window's view model holds: the list's scroll state and its scrolls. */
    public interface ScrollListener {
        void onRecyclerScrollStateChanged(int newState, int first, int last);

        void onRecyclerScrolled(int dx, int dy, int lastVisiblePosition, int visibleItemCount, int totalItemCount);
    }
}
