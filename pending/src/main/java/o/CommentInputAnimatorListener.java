/*
 * Animator listener that prepares a comment input view when an animation starts. On start it calls
 * j.HaptikSDK$b on the given view, makes two of its views visible, disables the second, and posts
 * an InputLayerRunnable on a third. End, cancel and repeat do nothing.
 */
package o;

import android.animation.Animator;
import android.view.View;

import com.fentavio.storyly.storylypresenter.storylylayer.j;

public final class CommentInputAnimatorListener implements Animator.AnimatorListener {
    public final j commentInputView;

    public CommentInputAnimatorListener(j commentInputView) {
        this.commentInputView = commentInputView;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        j.HaptikSDK$b(commentInputView);
        j.ah$a(commentInputView).setVisibility(View.VISIBLE);
        j.InstrumentAction(commentInputView).setVisibility(View.VISIBLE);
        // Input stays disabled until the posted task runs
        j.InstrumentAction(commentInputView).setEnabled(false);
        // Posting queues the runnable on that view's message queue, so it runs after
        // onAnimationStart returns.
        j.$values(commentInputView).post(new InputLayerRunnable(commentInputView));
    }

    @Override
    public void onAnimationEnd(Animator animator) {}

    @Override
    public void onAnimationCancel(Animator animator) {}

    @Override
    public void onAnimationRepeat(Animator animator) {}
}
