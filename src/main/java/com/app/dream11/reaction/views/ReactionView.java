/*
 * Shows one reaction's drawable as a stretched image and remembers where the view sits on screen.
 * getLocation fills a cached Point from getLocationOnScreen when either coordinate is zero.
 * onLayout zeroes the cache so the next call measures again after a layout pass.
 */
package com.app.dream11.reaction.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.content.res.AppCompatResources;

import o.ImageBindingAdapters;
import o.ReactionItem;

/**
 * Image view for a reaction
 */

public class ReactionView extends AppCompatImageView {

    @NotNull
    public final ReactionItem getReaction() {
        return reaction;
    }

    @NotNull
    private final ReactionItem reaction;

    // Screen location is cached lazily and recomputed after a layout pass
    @NotNull
    public final Point getLocation() {
        // Zero in either axis marks the cache as stale, so a view that really sits at x 0 or y 0
        // is measured again on every call.
        if (location.x == 0 || location.y == 0) {
            int[] loc = new int[2];
            getLocationOnScreen(loc);
            location.set(loc[0], loc[1]);
        }
        return location;
    }

    @NotNull
    private final Point location;

    @Override
    protected void onLayout(boolean changed,
            int left,
            int top,
            int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Setting (0, 0) forces the next getLocation call to query the screen, because layout may
        // have moved the view.
        getLocation().set(0, 0);
    }

    public ReactionView(@NotNull Context context, @NotNull ReactionItem reaction) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        this.reaction = reaction;
        this.location = new Point();
        // FIT_XY stretches the drawable to the view's bounds without keeping its aspect ratio.
        this.setScaleType(ScaleType.FIT_XY);
        // The same drawable is passed as both drawable arguments of the helper below.
        Drawable drawable = AppCompatResources.getDrawable(context, reaction.getDrawable());
        ImageBindingAdapters.loadImageWithPlaceholders(
                this,
                null,
                drawable,
                drawable,
                false,
                "",
                "", null);
    }
}
