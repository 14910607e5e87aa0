/*
 * Defines one elliptic-curve configuration whose field elements are BigFieldElement values stored
 * as seven 32-bit words. It supplies the factory hooks the ECCurve.Config base calls to build
 * points, field elements and new curve instances. The constructor fixes the curve parameters and
 * coordinate system 2, which is the only system supportsCoordinateSystem accepts.
 * createLookupTable flattens a run of points into one int array. It rebuilds a chosen point by
 * masking over every entry, and gives each rebuilt point the shared ONE_ARRAY as its z
 * coordinates.
 */
package fonts;

import java.math.BigInteger;
import java.security.SecureRandom;

public class NamedCurve extends ECCurve.Config {
    /**
     * order is also passed to the base constructor and drives fieldSize, so changing it changes
     * the field size reported to callers.
     */
    public static final BigInteger order = BigFieldElement.Q;
    /**
     * One static array is handed to every point a lookup table rebuilds, so all those points share
     * it.
     */
    private static final FieldElement[] ONE_ARRAY = {new BigFieldElement(CurveConstants.A_RAW)};
    /**
     * A point with null coordinates, made once per curve instance and returned by infinity() on
     * every call.
     */
    protected PointImpl infinityPoint = new PointImpl(this, null, null);

    public NamedCurve() {
        super(order);
        this.a = this.fromBigInteger(CurveConstants.B);
        this.b = this.fromBigInteger(BigInteger.valueOf(5L));
        this.q = new BigInteger(1, Hex.decode("010000000000000000000000000001DCE8D2EC6184CAF0A971769FB1F7"));
        this.cofactor = BigInteger.valueOf(1L);
        // Must stay in step with supportsCoordinateSystem, which accepts only 2.
        this.coordinateSystem = 2;
    }

    static FieldElement[] oneArray() {
        return ONE_ARRAY;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new BigFieldElement(x);
    }

    @Override
    public int fieldSize() {
        // Reports the bit length of order, not of q.
        return NamedCurve.order.bitLength();
    }

    @Override
    public ECPoint infinity() {
        return this.infinityPoint;
    }

    @Override
    protected ECPoint createRawPoint(FieldElement x, FieldElement y) {
        return new PointImpl(this, x, y);
    }

    @Override
    protected ECCurve createCurve() {
        // Each call builds a new NamedCurve, which runs the constructor again and gets its own
        // infinity point.
        return new NamedCurve();
    }

    @Override
    protected ECPoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new PointImpl(this, x, y, zs);
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        switch (coord) {
            case 2: {
                return true;
            }
        }
        return false;
    }

    @Override
    public PreCompTable createLookupTable(ECPoint[] ps, int off, final int c) {
        // Each entry holds the 7-word x and y coordinates of one point.
        int[] table = new int[c * 7 * 2];
        // pos advances by 7 after each coordinate, so entry i fills words 14*i to 14*i+13, x first
        // and then y. For example, with c = 3 the array holds 42 ints and the third point's y
        // starts at word 35.
        int pos = 0;
        for (int i = 0; i < c; ++i) {
            final ECPoint p;
            // Reads ps[off] through ps[off + c - 1]. Their coordinates must be BigFieldElement, or
            // the cast throws ClassCastException.
            Nat.copy(((BigFieldElement) (p = ps[off + i]).getX()).data, 0, table, pos);
            pos += 7;
            Nat.copy(((BigFieldElement) p.getY()).data, 0, table, pos);
            pos += 7;
        }
        return new LookupTable() {
            private ECPoint createPoint(int[] x, int[] y) {
                return NamedCurve.this.createRawPoint(new BigFieldElement(x), new BigFieldElement(y), NamedCurve.oneArray());
            }

            @Override
            public int size() {
                return c;
            }

            @Override
            public ECPoint lookup(final int index) {
                final int[] x = Nat.create();
                final int[] y = Nat.create();
                int off = 0;
                // For index 2, i = 2 gives (0 - 1) >> 31 = -1, so that entry's words are XORed
                // into the zeroed arrays. i = 3 gives (1 - 1) >> 31 = 0, which adds nothing. An
                // index outside 0 to c - 1 matches no entry and yields all-zero coordinates.
                for (int i = 0; i < c; ++i) {
                    // All bits set only for the requested entry, so every entry is read.
                    final int xor = (i ^ index) - 1 >> 31;
                    for (int j = 0; j < 7; ++j) {
                        x[j] ^= (table[off + j] & xor);
                        y[j] ^= (table[off + 7 + j] & xor);
                    }
                    off += 14;
                }
                return this.createPoint(x, y);
            }

            // Runs the same masked scan as lookup, so both methods return the same point for the
            // same index.
            @Override
            public ECPoint lookupConstantTime(final int index) {
                final int[] x = Nat.create();
                final int[] y = Nat.create();
                int off = 0;
                for (int i = 0; i < c; ++i) {
                    final int xor = (i ^ index) - 1 >> 31;
                    for (int j = 0; j < 7; ++j) {
                        x[j] ^= (table[off + j] & xor);
                        y[j] ^= (table[off + 7 + j] & xor);
                    }
                    off += 14;
                }
                return this.createPoint(x, y);
            }
        };
    }

    @Override
    public FieldElement randomFieldElement(SecureRandom r) {
        // Fills a newly created word array with bits from r through NatRandom and wraps it as a
        // field element.
        int[] x = Nat.create();
        NatRandom.randomize(r, x);
        return new BigFieldElement(x);
    }
}
