package com.app.dream11.dream11;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.app.dream11.model.FlowState;
import com.facebook.react.ReactActivity;

/**
 * Base of the app's screens. A screen is opened with a {@link FlowState}: performFlowOperation hands
 * it to handleFlowState, which each screen overrides for the states it shows; the base shows none.
 */
public class BaseActivity extends ReactActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldSetOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        postCreate();
    }

    /** Runs once onCreate has set the screen up. */
    public void postCreate() {
    }

    /** Returns true when this screen showed the state; the base shows no state. */
    public boolean handleFlowState(FlowState flowState) {
        return false;
    }

    public boolean performFlowOperation(FlowState flowState) {
        return handleFlowState(flowState);
    }

    /** Fixed portrait orientation; screens where the platform refuses it return false. */
    public boolean shouldSetOrientation() {
        return true;
    }

    public boolean shouldHideSoftInput() {
        return true;
    }

    public void setChildsContent(View view) {
        setContentView(view);
    }

    public void hideToolbar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void setStatusBarColor(int colorRes) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
    }

    public void setToolbarBackgroundColor(int colorRes) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, colorRes)));
        }
    }
}
