/*
 * Abstracts a nanosecond time source; the shared instance from getInstance reads NanoTimeSource.
 */
package o;

public abstract class Clock {
	private static final Clock INSTANCE = new Clock() {
		@Override
		public long nanoTime() {
			return NanoTimeSource.nanoTime();
		}
	};

	public static Clock getInstance() {
		return Clock.INSTANCE;
	}

	public abstract long nanoTime();
}
