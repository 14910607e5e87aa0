/*
 * Sends native library loading through one LibraryLoadDelegate, which init or initIfNeeded must
 * install before any loadLibrary call. Every read and write of the delegate locks on the class.
 */
package fonts;

public class NativeLoader {
    private static LibraryLoadDelegate delegate;

    private NativeLoader() {
    }

    public static boolean loadLibrary(String libraryName) {
        // Uses 0 as the default flags value.
        return loadLibrary(libraryName, 0);
    }

    public static boolean loadLibrary(String libraryName, int flags) {
        LibraryLoadDelegate current;
        synchronized (NativeLoader.class) {
            if (delegate == null) {
                throw new IllegalStateException("NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate()).");
            }
            // The delegate is copied under the lock and the load runs outside it, so a slow load
            // does not block other callers.
            current = delegate;
        }
        return current.loadLibrary(libraryName, flags);
    }

    /**
     * A second call throws even when it passes the same delegate, and nothing here clears the
     * delegate once it is set.
     */
    public static void init(LibraryLoadDelegate newDelegate) {
        synchronized (NativeLoader.class) {
            if (delegate == null) {
                delegate = newDelegate;
            } else {
                throw new IllegalStateException("Cannot re-initialize NativeLoader.");
            }
        }
    }

    public static boolean isInitialized() {
        boolean z;
        synchronized (NativeLoader.class) {
            z = delegate != null;
        }
        return z;
    }

    public static void initIfNeeded(LibraryLoadDelegate newDelegate) {
        if (!isInitialized()) {
            init(newDelegate);
        }
    }
}
