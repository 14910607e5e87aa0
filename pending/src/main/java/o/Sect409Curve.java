/*
 * Defines a Koblitz binary-field curve over a 409-bit field with a = 0, b = 1, a fixed group order
 * and cofactor 4. Points are built as Sect409Point over Sect409FieldElement values, coordinate
 * system 6 is the only one supported, and multiplication defaults to a KoblitzMultiplier.
 * createCacheSafeLookupTable packs the x and y limbs of a run of points into one long array. Its
 * lookup reads every entry and keeps the wanted one by masking, while lookupVar indexes straight
 * into the array.
 */
package o;

import java.math.BigInteger;

public class Sect409Curve extends CurveBase.BinaryFieldCurve
{

    /**
     * Shared point returned by every getInfinity call on this curve.
     */
    protected Sect409Point infinityPoint;

    public Sect409Curve()
    {
        super(409, 87, 0, 0);
        // Built with null coordinates to stand for the point at infinity.
        infinityPoint = new Sect409Point(this, null, null);
        curveA = fromBigInteger(BigInteger.valueOf(0L));
        curveB = fromBigInteger(BigInteger.valueOf(1L));
        order = new BigInteger(1, HexStrings.decode("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        cofactor = BigInteger.valueOf(4L);
        coordinateSystem = 6;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger biginteger)
    {
        return new Sect409FieldElement(biginteger);
    }

    @Override
    public int getFieldSize()
    {
        return 409;
    }

    @Override
    public CurvePoint getInfinity()
    {
        return infinityPoint;
    }

    @Override
    public boolean isKoblitz()
    {
        return true;
    }

    @Override
    protected CurvePoint createRawPoint(FieldElement x, FieldElement y)
    {
        return new Sect409Point(this, x, y);
    }

    @Override
    protected CurveBase cloneCurve()
    {
        return new Sect409Curve();
    }

    @Override
    protected CurvePoint createRawPointWithZ(FieldElement x, FieldElement y, FieldElement zs[])
    {
        return new Sect409Point(this, x, y, zs);
    }

    @Override
    public boolean supportsCoordinateSystem(int i)
    {
        return i == 6;
    }

    @Override
    public PointLookupTable createCacheSafeLookupTable(CurvePoint points[], int offset, final int tableSize)
    {
        // Each point takes 14 longs: 7 limbs of x, then 7 limbs of y; for a tableSize of 3 the
        // array holds 42 longs.
        final long table[] = new long[(tableSize * 7) * 2];
        int j = 0;
        for(int k = 0; k < tableSize; k++)
        {
            CurvePoint point = points[offset + k];
            // Raw coordinates are stored as they are and are later rebuilt with the fixed Z from
            // precomputedTable, so the cast requires every point to come from this curve's field.
            LongArrays.copy(((Sect409FieldElement)point.getRawXCoord()).limbs, 0, table, j);
            j += 7;
            LongArrays.copy(((Sect409FieldElement)point.getRawYCoord()).limbs, 0, table, j);
            j += 7;
        }

        return new BaseLookupTable()
        {

            private CurvePoint createPoint(long x[], long y[])
            {
                return Sect409Curve.this.createRawPointWithZ(new Sect409FieldElement(x), new Sect409FieldElement(y), Sect409Curve.precomputedTable);
            }

            @Override
            public int getSize()
            {
                return tableSize;
            }

            @Override
            public CurvePoint lookup(int index)
            {
                long x[] = LongArrays.create();
                long y[] = LongArrays.create();
                int pos = 0;
                for(int k = 0; k < tableSize; k++)
                {
                    // mask is all ones only for the wanted entry; every entry is read
                    long mask = (k ^ index) - 1 >> 31;
                    // Worked example for index 2: at k = 2, (0 - 1) >> 31 is -1, so all bits are
                    // kept; at k = 3, (1 - 1) >> 31 is 0; at k = 0, (2 - 1) >> 31 is 0. Only entry
                    // 2 is XORed into x and y.
                    for(int m = 0; m < 7; m++)
                    {
                        x[m] ^= table[pos + m] & mask;
                        y[m] ^= table[pos + 7 + m] & mask;
                    }

                    // Moves to the next entry past both coordinates.
                    pos += 14;
                }

                return createPoint(x, y);
            }

            @Override
            public CurvePoint lookupVar(int index)
            {
                long x[] = LongArrays.create();
                long y[] = LongArrays.create();
                // Reads only the chosen entry, so the memory touched depends on index; an index
                // outside 0 to tableSize - 1 either reads past the packed points or throws
                // ArrayIndexOutOfBoundsException.
                int pos = index * 7 * 2;
                for(int m = 0; m < 7; m++)
                {
                    x[m] = table[pos + m];
                    y[m] = table[pos + 7 + m];
                }

                return createPoint(x, y);
            }
        };
    }

    @Override
    protected PointMultiplier createDefaultMultiplier()
    {
        return new KoblitzMultiplier();
    }

    /**
     * Single-element Z array given to every point that a lookup table rebuilds.
     */
    private static final FieldElement precomputedTable[];

    static 
    {
        precomputedTable = (new FieldElement[] {
            new Sect409FieldElement(Sect409Constants.AFFINE_Z)
        });
    }
}
