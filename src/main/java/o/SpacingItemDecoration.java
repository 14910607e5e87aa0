/*
 * Adds horizontal gaps between RecyclerView items. Every item gets spacing on its right, and only
 * the item at adapter position 0 also gets it on its left, so the ends and the gaps between items
 * match.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration
{
    public final int spacing;
    
    public SpacingItemDecoration(final int spacing) {
        this.spacing = spacing;
    }
    
    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView recyclerView, final RecyclerView.State state) {
        Intrinsics.checkNotNull(outRect, "outRect");
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(recyclerView, "parent");
        Intrinsics.checkNotNull(state, "state");
        outRect.right = this.spacing;
        // A view being removed can report NO_POSITION (-1), and such a view gets no left spacing.
        if (recyclerView.getChildAdapterPosition(view) == 0) {
            outRect.left = this.spacing;
        }
    }
}
