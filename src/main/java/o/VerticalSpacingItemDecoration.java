/*
 * Adds a fixed vertical gap between RecyclerView rows: every row gets the spacing below it, and
 * only the first row also gets it above. With spacing 8, the list starts 8 px down and rows sit 8
 * px apart.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VerticalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public VerticalSpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        rect.bottom = this.spacing;
        // A view with no adapter position (NO_POSITION, -1) gets no top gap.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            rect.top = this.spacing;
        }
    }
}
