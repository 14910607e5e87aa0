package com.app.dream11.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.app.dream11.model.ErrorMessage;
import com.google.android.material.snackbar.Snackbar;

import o.MessageHelper;
import shared.ErrorFeatureResponse;

/**
 * The frame that holds a screen's error (in no file; written from its callers: the tracked error frame
 * {@code D11ErrorFrameLayoutTracker} builds on its two constructors; the promotions view shows its fetch's error
 * through it, at the foot of the screen that holds the root view it is given).
 */
public class D11ErrorFrameLayout extends FrameLayout {
    private View rootViewForSnackbar;
    private Snackbar errorBar;

    public D11ErrorFrameLayout(Context context) {
        super(context);
    }

    public D11ErrorFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRootViewForSnackbar(View rootViewForSnackbar) {
        this.rootViewForSnackbar = rootViewForSnackbar;
    }

    /** Shows the error's message (the error policies' ErrorMessage), its title above it when given; no error, nothing. */
    public void setErrorResponse(ErrorFeatureResponse errorResponse) {
        if (errorResponse == null || !(errorResponse.getData() instanceof ErrorMessage)) {
            return;
        }
        ErrorMessage error = (ErrorMessage) errorResponse.getData();
        errorBar = MessageHelper.INSTANCE.showMessage(rootViewForSnackbar, error.getTitle(), error.getMessage(), false);
    }

    public void hideError() {
        if (errorBar != null) {
            errorBar.dismiss();
            errorBar = null;
        }
    }
}
