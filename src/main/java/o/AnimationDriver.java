/*
 * Base state for a frame-driven animation: subclasses advance animatedValue in runAnimationStep
 * and set hasFinished, and reset rejects new config unless a subclass overrides it.
 */
package o;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JSApplicationCausedNativeException;
import com.facebook.react.bridge.ReadableMap;

abstract class AnimationDriver {

	Callback callback;

	AnimatedValueNode animatedValue;

	boolean hasFinished = false;

	int animationId;


	public abstract void runAnimationStep(long frameTimeNanos);


	public void reset(ReadableMap config) {
		throw new JSApplicationCausedNativeException("Animation config for " + getClass().getSimpleName() + " cannot be reset");
	}
}
