package com.ixtelin.androidsdk.plugins.realtimeui.utils;

import android.animation.Animator;

/** Stand-in for the campaign SDK's animator listener that only needs the end of an animation; it holds whether the
 * animated view is to end visible. */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    protected boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
