package common;

import androidx.recyclerview.widget.RecyclerView;

/** The list adapter common.ChatListBindingImpl calls: the list's layout manager, from its factory. */
public final class RecyclerViewBindings {

    private RecyclerViewBindings() {
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory == null ? null : factory.create(recyclerView));
    }
}
