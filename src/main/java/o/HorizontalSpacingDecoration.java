/*
 * Adds horizontal gaps between RecyclerView items. Every item gets spacing on its right, and the
 * item at adapter position 0 also gets it on its left, so a row of n items has n + 1 gaps of the
 * same width.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public HorizontalSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        outRect.right = spacing;
        // only the first item gets spacing on its left side
        if ((parent.getChildAdapterPosition(view) == 0)) {
            outRect.left = spacing;
        }
    }
}
