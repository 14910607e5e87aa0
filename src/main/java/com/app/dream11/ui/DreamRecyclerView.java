package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** The app's list view, as its layouts and bindings name it. */
public class DreamRecyclerView extends RecyclerView {
    private OnScrollListener boundScrollListener;

    public DreamRecyclerView(Context context) {
        super(context);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DreamRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The chat window binding's adapter: the list tells the listener of its scroll state with its first and last shown
     * rows, and of each scroll with its last shown row, the rows it shows and its count (no listener: none is told).
     */
    public static void setScrollListener(DreamRecyclerView view, ScrollListener listener) {
        if (view.boundScrollListener != null) {
            view.removeOnScrollListener(view.boundScrollListener);
            view.boundScrollListener = null;
        }
        if (listener == null) {
            return;
        }
        view.boundScrollListener = new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                listener.onRecyclerScrollStateChanged(newState, layoutManager.findFirstVisibleItemPosition(),
                        layoutManager.findLastVisibleItemPosition());
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                listener.onRecyclerScrolled(dx, dy, layoutManager.findLastVisibleItemPosition(),
                        layoutManager.getChildCount(), layoutManager.getItemCount());
            }
        };
        view.addOnScrollListener(view.boundScrollListener);
    }

    /** The chat window's list listener that the window's view model holds: the list's scroll state and its scrolls. */
    public interface ScrollListener {
        void onRecyclerScrollStateChanged(int newState, int first, int last);

        void onRecyclerScrolled(int dx, int dy, int lastVisiblePosition, int visibleItemCount, int totalItemCount);
    }
}
