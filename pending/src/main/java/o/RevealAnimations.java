package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

public final class RevealAnimations {

  /**
   * @param revealable target object which is implementing necessary interface, with implemented
   *     functions; it must also be a {@link View}
   * @param centerX x coordinate of the reveal center
   * @param centerY y coordinate of the reveal center
   * @param endRadius radius the reveal grows to
   * @return merged animator combining create-reveal and ObjectAnimator
   */
  public static Animator createRevealAnimator(
          final Revealable revealable,
          final float centerX,
          final float centerY,
          final float endRadius) {

    // Animates the revealable's RevealInfo toward the target circle at the given centre and end
    // radius.
    final Animator revealAnimation = ObjectAnimator.ofObject(
        revealable, Revealable.RevealInfoProperty.REVEAL_INFO, Revealable.RevealInfoEvaluator.REVEAL_INFO,
        new Revealable.RevealInfo(centerX, centerY, endRadius));

    // The start radius comes from the current reveal info, so the caller must set it first.
    // Otherwise the call fails below.
    final Revealable.RevealInfo revealInfo = revealable.getRevealInfo();

    if (revealInfo == null) {
      throw new IllegalStateException("Caller must set a non-null RevealInfo before "
          + "calling this.");
    }
    final float startRadius = revealInfo.radius;

    // revealable is cast to View, so a non-View throws ClassCastException. Centre coordinates are
    // truncated, for example 10.7 becomes 10.
    final Animator createRevealAnimation = ViewAnimationUtils.createCircularReveal(
        (View) revealable, (int) centerX, (int) centerY, startRadius, endRadius);

    final AnimatorSet animatorSet = new AnimatorSet();
    // Both run at once, keeping the stored RevealInfo and the view's circular clip in step.
    animatorSet.playTogether(revealAnimation, createRevealAnimation);
    return animatorSet;
  }

  /**
   * Creates a listener that notifies the revealable when the reveal starts and ends.
   */
  public static Animator.AnimatorListener createListener(
          final Revealable revealable) {
    // onAnimationEnd also runs after a cancel, so onRevealEnded fires however the animation stops.
    return new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        revealable.onRevealStarted();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        revealable.onRevealEnded();
      }
    };
  }

}
