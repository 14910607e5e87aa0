/*
 * Renders a list of ReactionItem values as a row of small, overlapping ReactionView icons inside
 * this LinearLayout, or hides the layout when it is given no list. setTopReactionList is the entry
 * point: it stores the list in a field and calls addReactionViews. That method clears all children
 * and builds one icon per item, so each call replaces the earlier icons instead of adding to them.
 */
package com.app.dream11.social.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.app.dream11.reaction.views.ReactionView;
import com.app.dream11Pro.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import common.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import o.ReactionItem;

public final class TopReactionListLayout extends LinearLayout {
    private List<ReactionItem> topReactionList;

    /**
     * A null list removes all children and sets GONE. A non-null list is rebuilt and made VISIBLE,
     * even when it is empty, so an empty list leaves a visible layout with no children.
     */
    public final void setTopReactionList(List<ReactionItem> list) {
        topReactionList = list;
        if (list != null)
            addReactionViews(list);
        List<ReactionItem> currentList = this.topReactionList;
        Unit state;
        if (currentList != null) {
            this.addReactionViews(currentList);
            this.setVisibility(View.VISIBLE);
            state = Unit.INSTANCE;
        } else {
            state = null;
        }

        // state stays null only when the stored list is null, and that selects this clearing
        // branch.
        if (state == null) {
            this.removeAllViews();
            this.setVisibility(View.GONE);
        }

        return;
    }

    /**
     * Kotlin parameter checks: a null context throws NullPointerException before any view work is
     * done.
     */
    public TopReactionListLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public TopReactionListLayout(Context context, AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "context");
        // The constructor that takes an AttributeSet also rejects a null attr.
        Intrinsics.checkNotNullParameter(attr, "attr");
    }

    /**
     * Calling removeAllViews first means repeated calls never duplicate icons. The dp sizes are
     * converted once per call and truncated to int.
     */
    private final void addReactionViews(List<ReactionItem> list) {
        removeAllViews();
        int set2IconWidthHeight = (int) DimensionUtils.dpToPx(getContext(), 24.0F);
        int set2IconPadding = (int) DimensionUtils.dpToPx(getContext(), 4.0F);
        int set2IconMarginEnd = (int) DimensionUtils.dpToPx(getContext(), 8.0F);
        int index = 0;
        for (Object element : list) {
            // index can only turn negative if it wraps past Integer.MAX_VALUE, and in that case
            // the Kotlin helper throws instead of going on with a bad index.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ReactionItem reactionItem = (ReactionItem) element;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ReactionView reactionView = new ReactionView(context, reactionItem);
            // Each icon is a 24 dp square with 4 dp of padding on every side, drawn over the
            // shared background drawable.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(set2IconWidthHeight, set2IconWidthHeight);
            reactionView.setLayoutParams(params);
            reactionView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.drawable_top_reaction_background));
            reactionView.setPadding(set2IconPadding, set2IconPadding, set2IconPadding, set2IconPadding);
            // Every reaction after the first overlaps the previous one
            if (index > 0) {
                // For example, three 24 dp icons take 24 + 16 + 16 = 56 dp instead of 72 dp,
                // because each later icon is pulled 8 dp back toward the one before it.
                params.setMarginStart(0 - set2IconMarginEnd);
            }
            addView(reactionView);
            index++;
        }
    }
}
