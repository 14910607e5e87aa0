package com.app.dream11.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame that holds a screen's error (in no file; written from its callers: the tracked error frame
 * {@code D11ErrorFrameLayoutTracker} builds on its two constructors; the promotions view's error members wait with it).
 */
public class D11ErrorFrameLayout extends FrameLayout {
    public D11ErrorFrameLayout(Context context) {
        super(context);
    }

    public D11ErrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
