package o;

public abstract class Clock {
	/**
	 * Single shared instance returned by getInstance; subclasses can supply other sources.
	 */
	private static final Clock INSTANCE = new Clock() {
		@Override
		public long nanoTime() {
			return TransitionKt$addListener$5.nanoTime();
		}
	};

	public static Clock getInstance() {
		return Clock.INSTANCE;
	}

	public abstract long nanoTime();
}
