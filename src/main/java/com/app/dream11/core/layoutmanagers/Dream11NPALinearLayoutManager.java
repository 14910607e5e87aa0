package com.app.dream11.core.layoutmanagers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list's layout manager without predictive item animations (in no file: written from PopupMenuBottomSheet). */
public class Dream11NPALinearLayoutManager extends LinearLayoutManager {
    public Dream11NPALinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
