/*
 * Checks once, at class load, whether libcore.io.Memory can be loaded and whether Robolectric is
 * present. isAvailable is true only when the first holds and the second does not.
 */
package app;

public final class PlatformProbe {

	private static final Class<?> memoryClass = loadClass("libcore.io.Memory");
	private static final boolean robolectricPresent = loadClass("org.robolectric.Robolectric") != null;

	PlatformProbe() {
	}


	public static boolean isAvailable() {
		return (memoryClass != null) && !robolectricPresent;
	}


	static Class<?> getMemoryClass() {
		return memoryClass;
	}

	private static <T> Class<T> loadClass(String name) {
		try {
			return (Class<T>) Class.forName(name);
		} catch (Throwable ignore) {
			return null;
		}
	}
}
