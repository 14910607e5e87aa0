package fonts;

import java.util.Arrays;

/** Content hashes of short arrays of one to three dimensions (written from FontTableKey's calls). */
public final class ArrayHashes {
    private ArrayHashes() {
    }

    public static int hash1d(short[] a) {
        return Arrays.hashCode(a);
    }

    public static int hash2d(short[][] a) {
        return Arrays.deepHashCode(a);
    }

    public static int hash3d(short[][][] a) {
        return Arrays.deepHashCode(a);
    }
}
