package o;

public abstract class UInt384
{
    // Karatsuba-style squaring over two 192-bit halves
    public static void square(final int[] x, final int[] zz) {
        // x is 12 ints split into halves at index 6. zz is 24 ints: the low square goes at 0 and
        // the high square at 12.
        UInt192.square(x, zz);
        UInt192.squareAt(x, 6, zz, 12);
        final int carryMid = UInt192.addToEachOther(zz, 6, zz, 12);
        final int carryHigh = UInt192.addTo(zz, 18, zz, 12, UInt192.addTo(zz, 0, zz, 6, 0) + carryMid);
        final int[] diff = UInt192.create();
        // Only the magnitude of xh - xl matters here, because its square is subtracted and is
        // never negative.
        UInt192.diffAt(x, 6, x, 0, diff, 0);
        final int[] diffSquare = UInt192.createExt();
        UInt192.square(diff, diffSquare);
        // Adds the remaining carries into zz from index 18 up to the end at 24.
        WordMath.addWordAt(24, carryMid + carryHigh + WordMath.subtractFrom(12, diffSquare, 0, zz, 6), zz, 18);
    }
    
    // Karatsuba-style multiplication over two 192-bit halves
    public static void multiply(final int[] x, final int[] y, final int[] zz) {
        UInt192.multiply(x, y, zz);
        UInt192.multiplyAt(x, 6, y, 6, zz, 12);
        final int carryMid = UInt192.addToEachOther(zz, 6, zz, 12);
        final int carryHigh = UInt192.addTo(zz, 18, zz, 12, UInt192.addTo(zz, 0, zz, 6, 0) + carryMid);
        final int[] dx = UInt192.create();
        final int[] dy = UInt192.create();
        // If exactly one difference was reversed, the product of the differences is negative.
        // Adding it then matches subtracting the signed term.
        final int negative = (UInt192.diffAt(x, 6, x, 0, dx, 0) != UInt192.diffAt(y, 6, y, 0, dy, 0)) ? 1 : 0;
        final int[] product = UInt192.createExt();
        UInt192.multiply(dx, dy, product);
        WordMath.addWordAt(24, carryMid + carryHigh + ((negative != 0) ? WordMath.addTo(12, product, 0, zz, 6) : WordMath.subtractFrom(12, product, 0, zz, 6)), zz, 18);
    }
}
