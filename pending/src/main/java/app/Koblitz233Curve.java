/*
 * Defines a 233-bit binary-field curve with coefficients a = 0 and b = 1, a fixed order and
 * cofactor 4, building Binary233FieldElement values and Koblitz233Point points. The constructor
 * passes the field size to the base and fills the curve parameters, and the factory overrides
 * build points and fresh curve instances. createPrecomputed packs a run of points into one flat
 * long array and returns a table that rebuilds points from it, either by direct index or by a scan
 * over every entry.
 */
package app;

import java.math.BigInteger;

public class Koblitz233Curve extends EllipticCurve.AbstractBinaryCurve {
    /**
     * Single Z coordinate built from CurveConstants.ONE; the lookup table passes this same array
     * to every point it rebuilds.
     */
    private static final FieldElement[] CURVE_POINTS = {
        new Binary233FieldElement(CurveConstants.ONE),
    };

    /**
     * Point with null x and y, returned by getInfinity; one instance is shared by each curve
     * object.
     */
    protected Koblitz233Point curveOps = new Koblitz233Point(this, (FieldElement) null, (FieldElement) null);

    public Koblitz233Curve() {
        super(233, 74, 0, 0);

        this.coeffA = fromBigInteger(BigInteger.valueOf(0));
        this.coeffB = fromBigInteger(BigInteger.valueOf(1));
        this.order = new BigInteger(1, ByteDecoder.decode("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.cofactor = BigInteger.valueOf(4);
        this.coordinateSystem = 6;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger bigInteger) {
        return new Binary233FieldElement(bigInteger);
    }

    @Override
    public int getFieldBits() {
        return 233;
    }

    @Override
    public CurvePoint getInfinity() {
        return this.curveOps;
    }

    @Override
    public boolean isPrimeField() {
        return false;
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y) {
        return new Koblitz233Point(this, x, y);
    }

    @Override
    protected EllipticCurve createCurve() {
        return new Koblitz233Curve();
    }

    @Override
    protected CurvePoint createPoint(FieldElement x, FieldElement y, FieldElement[] zs) {
        return new Koblitz233Point(this, x, y, zs);
    }

    @Override
    public boolean isValidCoordinateCount(int count) {
        // Accepts only the coordinate system code the constructor sets.
        return count == 6;
    }

    @Override
    public PointLookupTable createPrecomputed(final CurvePoint[] points, final int offset, final int length) {
        // Each entry holds 4 words of x followed by 4 words of y.
        long[] table = new long[length * 4 * 2];
        // Entry i starts at i * 8, with x in words 0 to 3 and y in words 4 to 7, so for length 3
        // the array holds 24 longs. Each coordinate must be a Binary233FieldElement or the cast
        // fails.
        int position = 0;
        for (int i = 0; i < length; i++) {
            CurvePoint point = points[offset + i];
            LongWords.copy(((Binary233FieldElement) point.getXCoord()).words, 0, table, position);
            int next = position + 4;
            LongWords.copy(((Binary233FieldElement) point.getYCoord()).words, 0, table, next);
            position = next + 4;
        }
        return new AbstractPointLookupTable() {
            private CurvePoint createPoint(long[] x, long[] y) {
                return Koblitz233Curve.this.createPoint(new Binary233FieldElement(x), new Binary233FieldElement(y), Koblitz233Curve.CURVE_POINTS);
            }

            @Override
            public int getSize() {
                return length;
            }

            // Walks every entry and masks all but the requested one, so timing does not depend on the index.
            @Override
            public CurvePoint selectPoint(int index) {
                long[] x = LongWords.create();
                long[] y = LongWords.create();
                int base = 0;
                for (int i = 0; i < length; i++) {
                    // When i equals index, i ^ index is 0, minus 1 gives -1, and the shift keeps
                    // all ones; for i = 1 and index = 2 it is 3 - 1 = 2, which shifts to 0.
                    // Widening to long keeps -1 as a full 64-bit mask. An index outside 0 to
                    // length - 1 matches no entry, so nothing is copied in.
                    long mask = ((i ^ index) - 1) >> 31;
                    for (int word = 0; word < 4; word++) {
                        x[word] = x[word] ^ (table[base + word] & mask);
                        y[word] = y[word] ^ (table[base + 4 + word] & mask);
                    }
                    base += 8;
                }
                return createPoint(x, y);
            }

            @Override
            public CurvePoint getPoint(int index) {
                long[] x = LongWords.create();
                long[] y = LongWords.create();
                // Reads the entry's slot directly with no scan, so the index must lie in 0 to
                // length - 1.
                int base = index * 4 * 2;
                for (int word = 0; word < 4; word++) {
                    x[word] = table[base + word];
                    y[word] = table[base + 4 + word];
                }
                return createPoint(x, y);
            }
        };
    }

    @Override
    protected FieldElementFactory getFieldElementFactory() {
        return new DefaultFieldElementFactory();
    }
}
