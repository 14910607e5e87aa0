package app;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter app.MenuListBindingImpl calls: adds the item decoration. */
public final class RecyclerViewBindingAdapters {

    private RecyclerViewBindingAdapters() {
    }

    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }
}
