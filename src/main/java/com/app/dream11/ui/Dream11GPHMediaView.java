/*
 * Shows a Giphy GifView and keeps a companion GPHMediaActionsView pointed at whatever media it
 * currently holds. The three-argument constructor builds a default actions view with an empty
 * action list, and setMediaActionsView can swap in another. onMediaChanged then hands the current
 * media to whichever one is set. The shorter constructors go through the masked constructor, which
 * turns omitted arguments into null attributes and a zero style.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.giphy.sdk.ui.views.GPHActions;
import com.giphy.sdk.ui.views.GPHMediaActionsView;
import com.giphy.sdk.ui.views.GifView;

import kotlin.jvm.internal.Intrinsics;

public final class Dream11GPHMediaView extends GifView {
    private GPHMediaActionsView mediaActionsView;

    
    public Dream11GPHMediaView(Context context) {
        // Mask 6 sets both bits 2 and 4, so this resolves to (context, null, 0).
        this(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    
    public Dream11GPHMediaView(Context context, AttributeSet attributeSet) {
        // Mask 4 drops only the style, giving (context, attributeSet, 0).
        this(context, attributeSet, 0, 4);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public Dream11GPHMediaView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.mediaActionsView = new GPHMediaActionsView(context, new GPHActions[0]);
    }

    // Bit 2 of defaultsMask drops attributeSet, bit 4 drops i
    public Dream11GPHMediaView(Context context, AttributeSet attributeSet, int i, int defaultsMask) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public final void setMediaActionsView(GPHMediaActionsView view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.mediaActionsView = view;
    }

    @Override
    public void onMediaChanged() {
        this.mediaActionsView.setMedia(getMedia());
    }
}
