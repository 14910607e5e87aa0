/*
 * Back-press callback, created enabled, that starts the given AnimatorSet on every back press
 * while it stays enabled.
 */
package o;

import android.animation.AnimatorSet;

public final class AnimatorBackPressedCallback extends androidx.activity.OnBackPressedCallback {
    final AnimatorSet animatorSet;

    public AnimatorBackPressedCallback(AnimatorSet animatorset) {
        super(true);
        this.animatorSet = animatorset;
    }

    @Override // androidx.activity.OnBackPressedCallback
    public final void handleOnBackPressed() {
        this.animatorSet.start();
    }
}
