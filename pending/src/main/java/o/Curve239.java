/*
 * Defines a binary-field elliptic curve of 239 bits with coefficients a = 0 and b = 1, a fixed
 * order and cofactor 4. Its points and field elements are Curve239Point and Curve239FieldElement.
 * Besides creating points, it builds lookup tables that pack the coordinates of a run of points
 * into one long array. Such a table offers a constant-time read that touches every entry and a
 * direct read that touches only the requested one.
 */
package o;

import java.math.BigInteger;

public class Curve239 extends EllipticCurve.BinaryCurve {
    /**
     * Single-element z-coordinate array built from CurveConstants.ONE. Every point read back from
     * a lookup table is created with it, and the array is shared by all of them.
     */
    private static final FieldElement[] FIELD_ELEMENTS = new FieldElement[]{new Curve239FieldElement(CurveConstants.ONE)};
    /**
     * Point with null coordinates, returned by getInfinity.
     */
    protected Curve239Point infinity = new Curve239Point(this, null, null);

    @Override
    public int getFieldBits() {
        return 239;
    }

    @Override
    public CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public boolean hasFastPath() {
        return true;
    }

    @Override
    protected CurvePoint createPoint(FieldElement x, FieldElement y) {
        return new Curve239Point(this, x, y);
    }

    @Override
    protected CurvePoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Curve239Point(this, x, y, zs);
    }

    public Curve239() {
        super(239, 158, 0, 0);
        this.a = createElement(BigInteger.valueOf(0L));
        this.b = createElement(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, HexCodec.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4L);
        // Matches the only system that supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem) {
        return coordinateSystem == 6;
    }

    @Override
    protected PointMultiplier createMultiplier() {
        return new DefaultPointMultiplier();
    }

    @Override
    protected EllipticCurve createCurve() {
        return new Curve239();
    }

    @Override
    public FieldElement createElement(BigInteger value) {
        return new Curve239FieldElement(value);
    }

    @Override
    public PointLookupTable createLookupTable(CurvePoint[] points, int offset, final int length) {
        // Each entry holds 4 words of x followed by 4 words of y.
        long[] table = new long[length * 4 * 2];
        // Entry i starts at 8 * i. For length 3 the table has 24 longs, and the third point's x
        // sits at 16 to 19 and its y at 20 to 23.
        int position = 0;
        for (int i = 0; i < length; i++) {
            CurvePoint point = points[offset + i];
            FieldWords.copy(((Curve239FieldElement) point.getRawX()).words, 0, table, position);
            position += 4;
            FieldWords.copy(((Curve239FieldElement) point.getRawY()).words, 0, table, position);
            position += 4;
        }
        return new AbstractPointLookupTable() {
            private CurvePoint createResult(long[] x, long[] y) {
                return Curve239.this.createPoint(new Curve239FieldElement(x), new Curve239FieldElement(y), Curve239.FIELD_ELEMENTS);
            }

            @Override
            public int getSize() {
                return length;
            }

            @Override
            public CurvePoint lookup(int index) {
                long[] x = FieldWords.create();
                long[] y = FieldWords.create();
                // An index outside 0 to length minus 1 matches no entry, so the result has
                // all-zero x and y rather than an exception.
                int base = 0;
                for (int entry = 0; entry < length; entry++) {
                    // All ones only for the requested entry, so every entry is read in constant time.
                    long mask = (entry ^ index) - 1 >> 31;
                    for (int word = 0; word < 4; word++) {
                        x[word] ^= table[base + word] & mask;
                        y[word] ^= table[base + 4 + word] & mask;
                    }
                    base += 8;
                }
                return createResult(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index) {
                long[] x = FieldWords.create();
                long[] y = FieldWords.create();
                // Reads only the requested entry, so its timing depends on index. An index of
                // length or more, or a negative one, falls outside the table and throws
                // ArrayIndexOutOfBoundsException.
                int base = index * 4 * 2;
                for (int word = 0; word < 4; word++) {
                    x[word] = table[base + word];
                    y[word] = table[base + 4 + word];
                }
                return createResult(x, y);
            }
        };
    }
}
