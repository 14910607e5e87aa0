/*
 * Wraps one ValueAnimator running from 0 to 1, or from 1 to 0 when reverse is true, and exposes
 * chainable setters that configure it directly. Update listeners are attached at once through
 * UpdateListenerAdapter. The end listener is only stored and is attached when build() runs.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class AnimatorBuilder
{
	public AnimatorBuilder()
	{
		this(false);
	}
	
	public AnimatorBuilder(boolean reverse)
	{
		if (reverse)
		{
			animator = ValueAnimator.ofFloat(1, 0);
		}
		else
		{
			animator = ValueAnimator.ofFloat(0, 1);
		}
	}
	
	public AnimatorBuilder setDuration(long duration) {
		animator.setDuration(duration);
		return this;
	}
	
	public AnimatorBuilder setStartDelay(long delay) {
        animator.setStartDelay(delay);
        return this;
	}
	
	public AnimatorBuilder setRepeatCount(int count) {
		animator.setRepeatCount(count);
		return this;
	}

	public AnimatorBuilder setInterpolator(TimeInterpolator interpolator) {
		animator.setInterpolator(interpolator);
		return this;
	}

	public AnimatorBuilder addUpdateListener(AnimatorBuilder.UpdateListener listener) {
		animator.addUpdateListener(new UpdateListenerAdapter(listener));
		return this;
	}

	public AnimatorBuilder setEndListener(AnimatorBuilder.EndListener listener) {
		endListener = listener;
		return this;
	}

	/**
	 * Each call attaches another end adapter to the same animator, so calling build() twice makes
	 * onEnd run twice per end. If no end listener is set before build(), none is attached.
	 */
	public ValueAnimator build() {
		if (endListener != null) {
			animator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Reads the field when the animation ends, so a listener assigned after
					// build() is the one called.
					endListener.onEnd();
				}
			});
		}

		return animator;
	}

	public AnimatorBuilder.EndListener endListener;

	/**
	 * Created once in the constructor. build() returns this same object.
	 */
	public final ValueAnimator animator;

	public interface EndListener {
		
		void onEnd();
	}

	public interface UpdateListener {
		
		void onUpdate(float value);
	}
}
