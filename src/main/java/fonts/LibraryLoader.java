package fonts;

/** A LibraryLoadDelegate that NativeLoader.init takes (NativeLibraryLoader loads through System.loadLibrary). */
public interface LibraryLoader extends LibraryLoadDelegate {
}
