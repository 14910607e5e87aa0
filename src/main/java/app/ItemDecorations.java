package app;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Item decorations app.MenuListBindingImpl makes: that space (px) after each item, and before the first when asked. */
public final class ItemDecorations {

    private ItemDecorations() {
    }

    public static RecyclerView.ItemDecoration create(int space, boolean includeEdges) {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                boolean first = parent.getChildAdapterPosition(view) == 0;
                outRect.set(0, first && includeEdges ? space : 0, 0, space);
            }
        };
    }
}
