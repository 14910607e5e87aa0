package o;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts spacing below every item and above only the first one, so the gap between neighbours stays
 * single.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Checks.checkNotNullParameter(rect, "outRect");
        Checks.checkNotNullParameter(view, "view");
        Checks.checkNotNullParameter(recyclerView, "parent");
        Checks.checkNotNullParameter(state, "state");
        rect.bottom = this.spacing;
        // Only adapter position 0 gets top spacing. An item with no adapter position, reported as
        // -1, gets none.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = this.spacing;
        }
    }
}
