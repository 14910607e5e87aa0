package app;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import o.BindingAdapters;
import o.BindingAdaptersKt;
import o.Invokable;
import o.ItemOffsets;

/** The view adapters app.MenuListBindingImpl calls, on the tree's adapters for the same jobs. */
public final class ViewBindingAdapters {

    private ViewBindingAdapters() {
    }

    public static void setVisible(View view, Boolean visible) {
        BindingAdapters.setVisible(view, visible);
    }

    public static void setOnClick(View view, Invokable action) {
        BindingAdapters.setAction(view, action);
    }

    /** The items' offsets, by index and item count. */
    public static void setPositionCallback(RecyclerView recyclerView, Function2<Integer, Integer, ItemOffsets> callback) {
        BindingAdaptersKt.setSpacingItemDecoration(recyclerView, callback);
    }

    /** A linear layout of that orientation. */
    public static void setOrientation(RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }
}
