package o;

import android.animation.ObjectAnimator;

/** Resumes an animator that PauseOnRepeatListener paused on repeat (o/PauseOnRepeatListener posts it 400 ms later). */
public final class ResumeAnimatorRunnable implements Runnable {
    public final ObjectAnimator animator;

    public ResumeAnimatorRunnable(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        this.animator.resume();
    }
}
