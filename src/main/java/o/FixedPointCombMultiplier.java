/*
 * Multiplies an elliptic-curve point by a scalar using the fixed-point comb method. Precomputed
 * data for the point supplies a lookup table, a width and an offset. The scalar's bits are then
 * consumed one comb column at a time, with one double-and-add per column.
 */
package o;

import org.bouncycastle.math.ec.AbstractECMultiplier;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECLookupTable;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointPreCompInfo;
import org.bouncycastle.math.raw.Nat;

import java.math.BigInteger;

public class FixedPointCombMultiplier extends AbstractECMultiplier {
    @Override
    protected ECPoint multiplyPositive(ECPoint point, BigInteger scalar) {
        ECCurve curve = point.getCurve();
        int combSize = FixedPointHelper.getCombSize(curve);
        // Scalars whose bit length exceeds the comb size fall through to the exception at the end.
        if (scalar.bitLength() <= combSize) {
            FixedPointPreCompInfo precompInfo = FixedPointHelper.precompute(point);
            ECLookupTable lookupTable = precompInfo.getLookupTable();
            int width = precompInfo.getWidth();
            // Ceiling division: with combSize 256 and width 5, teeth is (256+4)/5 = 52, so
            // fullComb is 260 bits and covers the whole scalar.
            int teeth = ((combSize + width) - 1) / width;
            ECPoint result = curve.getInfinity();
            int fullComb = width * teeth;
            int[] scalarWords = Nat.fromBigInteger(fullComb, scalar);
            int i3 = 0;
            while (i3 < teeth) {
                // Gathers one bit per comb tooth into the table index
                int index = 0;
                // Starts at the top bit of column i3 and steps down by teeth, so width bits spaced
                // teeth apart are packed into index.
                for (int bit = (fullComb - 1) - i3; bit >= 0; bit -= teeth) {
                    int word = scalarWords[bit >>> 5] >>> (bit & 31);
                    index = (index ^ (word >>> 1)) << 1;
                    index ^= word;
                }
                // twicePlus doubles the accumulator and adds the table entry, so columns handled
                // earlier end up weighted by higher powers of two.
                result = result.twicePlus(lookupTable.lookup(index));
                i3++;
            }
            // The precomputed offset is added once, after all columns have been processed.
            return result.add(precompInfo.getOffset());
        }
        throw new IllegalStateException("fixed-point comb doesn't support scalars larger than the curve order");
    }
}
