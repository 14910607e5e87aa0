/*
 * Animator listener that, on each repeat, pauses the animator it was given and posts a
 * ResumeAnimatorRunnable for that animator to the main looper, to run 400 ms later.
 */
package o;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Looper;

public final class PauseOnRepeatListener implements Animator.AnimatorListener {
    public final ObjectAnimator animator;

    public PauseOnRepeatListener(ObjectAnimator objectAnimator) {
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Acts on the stored field rather than the callback argument, so it is the constructor's
        // animator that gets paused even if this listener is attached to another animator.
        this.animator.pause();
        // A new main-looper Handler is created on every repeat.
        new Handler(Looper.getMainLooper()).postDelayed(new ResumeAnimatorRunnable(this.animator), 400);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }
}
