/*
 * TimeSource backed by System.currentTimeMillis, with a lazily created shared instance.
 */
package app;

public class SystemTimeSource implements TimeSource {
	private static SystemTimeSource instance;

	private SystemTimeSource() {
	}

	public static SystemTimeSource getInstance() {
		if (instance == null) {
			instance = new SystemTimeSource();
		}
		return instance;
	}


	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
