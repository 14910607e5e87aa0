/*
 * Moves a value with exponentially decaying velocity: each frame computes position from elapsed
 * milliseconds. When the per-frame change drops below 0.1, it either starts another iteration or
 * finishes.
 */
package o;

import com.facebook.react.bridge.ReadableMap;

public class DecayAnimation extends AnimationDriver {
	private double deceleration;

	private double startValue;

	private final double velocity;

	private double lastValue;

	private int iterations;

	private int completedIterations;

	private long startTime;

	public DecayAnimation(ReadableMap config) {
		this.velocity = config.getDouble("velocity");
		reset(config);
	}


	@Override
	public void reset(ReadableMap config) {
		this.deceleration = config.getDouble("deceleration");
		this.iterations = config.hasKey("iterations") ? config.getInt("iterations") : 1;

		// Starts at 1 because the first run is underway; iterations -1 repeats forever and 0
		// finishes at once.
		this.completedIterations = 1;
		this.hasFinished = (this.iterations == 0);
		this.startTime = -1L;
		this.startValue = 0.0D;
		this.lastValue = 0.0D;
	}


	@Override
	public void runAnimationStep(long frameTimeNanos) {
		long frameTimeMillis = frameTimeNanos / 1000000L;
		if (this.startTime == -1L) {
			// Backdating by 16 ms gives the first frame one frame of movement instead of none.
			this.startTime = frameTimeMillis - 16L;
			// Both are 0 on the first run, so the node's current value becomes the start; on a
			// restart they differ, so the node snaps back to the start.
			if (this.startValue == this.lastValue) {
				this.startValue = this.animatedValue.value;
			} else {
				this.animatedValue.value = this.startValue;
			}
			this.lastValue = this.animatedValue.value;
		}
		// Exponentially decaying velocity integrated over the elapsed time
		double value = this.startValue + this.velocity / (1.0D - this.deceleration) * (1.0D - Math.exp(-(1.0D - this.deceleration) * (frameTimeMillis - this.startTime)));

		if (Math.abs(this.lastValue - value) < 0.1D) {
			if (this.iterations == -1 || this.completedIterations < this.iterations) {

				this.startTime = -1L;
				this.completedIterations++;
			} else {
				this.hasFinished = true;
				return;
			}
		}
		this.lastValue = value;
		this.animatedValue.value = value;
	}
}
