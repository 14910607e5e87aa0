/*
 * Holds an AnimatorSet, accepts animators directly or from specs, tracks its listeners, and starts
 * or cancels the whole set.
 */
package fonts;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public interface AnimatorController {
    AnimatorSet getAnimatorSet();

    void addAnimator(Animator animator);

    void addAnimator(AnimatorSpec spec);

    void removeListeners();

    List<Animator.AnimatorListener> getListeners();

    boolean isRunning();

    int getDuration();

    void start();

    void cancel();
}
