/*
 * Adapts ValueAnimator updates to AnimatorBuilder.UpdateListener by passing on the current
 * animated value.
 */
package o;

import android.animation.ValueAnimator;

public class UpdateListenerAdapter implements ValueAnimator.AnimatorUpdateListener{

	public final AnimatorBuilder.UpdateListener listener;

	public UpdateListenerAdapter(AnimatorBuilder.UpdateListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// The value is cast to Float, which holds for float animators such as the one
		// AnimatorBuilder creates.
		listener.onUpdate((Float) valueAnimator.getAnimatedValue());
	}
}
