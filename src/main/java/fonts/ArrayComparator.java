package fonts;

import java.util.Arrays;

/** Element-wise equality of short arrays of one to three dimensions (written from FontTableKey's calls). */
public final class ArrayComparator {
    private ArrayComparator() {
    }

    public static boolean equals1d(short[] a, short[] b) {
        return Arrays.equals(a, b);
    }

    public static boolean equals2d(short[][] a, short[][] b) {
        return Arrays.deepEquals(a, b);
    }

    public static boolean equals3d(short[][][] a, short[][][] b) {
        return Arrays.deepEquals(a, b);
    }
}
