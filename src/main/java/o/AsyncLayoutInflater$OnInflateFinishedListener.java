package o;

import android.animation.ObjectAnimator;

/** Resumes an animator that PauseOnRepeatListener paused on repeat (o/PauseOnRepeatListener posts it 400 ms later). */
public final class AsyncLayoutInflater$OnInflateFinishedListener implements Runnable {
    public final ObjectAnimator animator;

    public AsyncLayoutInflater$OnInflateFinishedListener(ObjectAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        this.animator.resume();
    }
}
