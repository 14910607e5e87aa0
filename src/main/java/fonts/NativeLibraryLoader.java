/*
 * Ignores the flags and loads by name; a failure throws instead of returning false.
 */
package fonts;

public class NativeLibraryLoader implements LibraryLoader {
    @Override
    public boolean loadLibrary(String libraryName, int flags) {
        System.loadLibrary(libraryName);
        return true;
    }
}
