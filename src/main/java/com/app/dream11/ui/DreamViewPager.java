/*
 * ViewPager whose swiping can be switched off, either from a boolean layout attribute or through
 * setSwipeable. When swiping is off, both touch hooks return false without calling the superclass.
 * The pager then neither intercepts gestures from its children nor scrolls on drags. A
 * setSwipeable change applies from the next touch event.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;
import o.StyleableAttrs;

public final class DreamViewPager extends EventsViewPager {
    /**
     * Defaults to true, which the one-argument constructor keeps since it reads no attributes.
     */
    private boolean swipeable = true;

    public DreamViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.styleable.DreamViewPager);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026styleable.DreamViewPager)");
        try {
            // A missing attribute leaves swiping enabled; recycle runs in finally even if reading
            // throws.
            this.swipeable = obtainStyledAttributes.getBoolean(0, true);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    
    public DreamViewPager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setSwipeable(boolean z) {
        this.swipeable = z;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (this.swipeable) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        // Not intercepting lets child views keep the gesture.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        if (this.swipeable) {
            return super.onTouchEvent(motionEvent);
        }
        // Reports the event as unhandled, so it is passed back up to the parent.
        return false;
    }
}
