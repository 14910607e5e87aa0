package fonts;

/** Loads a native library for NativeLoader. */
public interface LibraryLoadDelegate {
    boolean loadLibrary(String libraryName, int flags);
}
