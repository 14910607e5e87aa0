/*
 * Produces 768-bit results from 384-bit numbers held as twelve 32-bit words, least significant
 * first, writing 24 words to zz. The low-half and high-half products go to zz[0..11] and
 * zz[12..23]. The middle term is then rebuilt from them and from the product of the half
 * differences, so three 192-bit multiplications replace four.
 */
package o;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;

public abstract class UInt384
{
    // Karatsuba-style squaring over two 192-bit halves
    public static void square(final int[] x, final int[] zz) {
        Nat192.square(x, zz);
        Nat192.square(x, 6, zz, 12);
        // Both overlapping middle ranges, zz[6..11] and zz[12..17], receive their common sum, and
        // the carry out is returned.
        final int carryMid = Nat192.addToEachOther(zz, 6, zz, 12);
        final int carryHigh = Nat192.addTo(zz, 18, zz, 12, Nat192.addTo(zz, 0, zz, 6, 0) + carryMid);
        final int[] diff = Nat192.create();
        Nat192.diff(x, 6, x, 0, diff, 0);
        final int[] diffSquare = Nat192.createExt();
        Nat192.square(diff, diffSquare);
        // The square of the half difference is never negative, so it is always subtracted at word
        // 6. The collected carries and the borrow are then folded in from word 18 up to word 23.
        Nat.addWordAt(24, carryMid + carryHigh + Nat.subFrom(12, diffSquare, 0, zz, 6), zz, 18);
    }
    
    // Karatsuba-style multiplication over two 192-bit halves
    public static void multiply(final int[] x, final int[] y, final int[] zz) {
        Nat192.mul(x, y, zz);
        Nat192.mul(x, 6, y, 6, zz, 12);
        final int carryMid = Nat192.addToEachOther(zz, 6, zz, 12);
        final int carryHigh = Nat192.addTo(zz, 18, zz, 12, Nat192.addTo(zz, 0, zz, 6, 0) + carryMid);
        final int[] dx = Nat192.create();
        final int[] dy = Nat192.create();
        // diff stores the absolute difference and reports which operand was larger. If exactly one
        // of x and y had its order flipped, the true product of differences is negative, so below
        // it is added instead of subtracted.
        final int negative = (Nat192.diff(x, 6, x, 0, dx, 0) != Nat192.diff(y, 6, y, 0, dy, 0)) ? 1 : 0;
        final int[] product = Nat192.createExt();
        Nat192.mul(dx, dy, product);
        Nat.addWordAt(24, carryMid + carryHigh + ((negative != 0) ? Nat.addTo(12, product, 0, zz, 6) : Nat.subFrom(12, product, 0, zz, 6)), zz, 18);
    }
}
