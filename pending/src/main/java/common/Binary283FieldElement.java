package common;

import java.math.BigInteger;

/**
 * An element of the binary field of size 283, held as five 64-bit words.
 */
public class Binary283FieldElement extends FieldElement.Binary
{
    protected long[] limbs;

    public Binary283FieldElement()
    {
        this.limbs = Words320.create();
    }

    /**
     * Rejects null and negative values, and values of more than 283 bits, so the value always fits
     * the field.
     */
    public Binary283FieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.bitLength() > 283)
        {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }

        this.limbs = Binary283Field.fromBigInteger(x);
    }

    /**
     * Keeps the given array itself without copying it, so callers pass a fresh array and must not
     * change it afterward.
     */
    protected Binary283FieldElement(long[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public FieldElement multiply(FieldElement b)
    {
        long[] z = Words320.create();
        // The cast throws ClassCastException if b belongs to a different field class.
        Binary283Field.multiply(limbs, ((Binary283FieldElement)b).limbs, z);
        return new Binary283FieldElement(z);
    }

    // In characteristic two every element is its own negation.
    @Override
    public FieldElement negate()
    {
        return this;
    }

    @Override
    public int getFieldSize()
    {
        return 283;
    }

    @Override
    public boolean testBitZero()
    {
        return (limbs[0] & 1L) != 0;
    }

    @Override
    public FieldElement addOne()
    {
        long[] z = Words320.create();
        Binary283Field.addOne(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public FieldElement halfTrace()
    {
        long[] z = Words320.create();
        Binary283Field.halfTrace(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public boolean hasFastTrace()
    {
        return true;
    }

    @Override
    public int trace()
    {
        return Binary283Field.trace(limbs);
    }

    @Override
    public FieldElement invert()
    {
        long[] z = Words320.create();
        Binary283Field.invert(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public FieldElement divide(FieldElement b)
    {
        return multiply(b.invert());
    }

    /**
     * Compute this^2 + b * c.
     *
     * @param b element
     * @param c element
     * @return this^2 + b * c
     */
    @Override
    public FieldElement squarePlusProduct(FieldElement b, FieldElement c)
    {
        long[] la = limbs, lb = ((Binary283FieldElement)b).limbs, lc = ((Binary283FieldElement)c).limbs;

        // Nine words hold the unreduced result: a 283-bit square or product needs at most 565
        // bits, and 9 × 64 = 576.
        long[] tt = Words.create(9);
        Binary283Field.squareAddToExt(la, tt);
        // Both terms go into the same wide buffer before a single reduction, because reducing the
        // sum gives the same result as summing the reduced terms.
        Binary283Field.multiplyAddToExt(lb, lc, tt);
        long[] z = Words320.create();
        Binary283Field.reduce(tt, z);

        return new Binary283FieldElement(z);
    }

    /**
     * Compute this * b + c * d.
     *
     * @param b element
     * @param c element
     * @param d element
     * @return this * b + c * d
     */
    @Override
    public FieldElement multiplyPlusProduct(FieldElement b, FieldElement c, FieldElement d)
    {
        long[] la = limbs, lb = ((Binary283FieldElement)b).limbs, lc = ((Binary283FieldElement)c).limbs, ld = ((Binary283FieldElement)d)
                .limbs;

        long[] tt = Words.create(9);
        Binary283Field.multiplyAddToExt(la, lb, tt);
        Binary283Field.multiplyAddToExt(lc, ld, tt);
        long[] z = Words320.create();
        Binary283Field.reduce(tt, z);

        return new Binary283FieldElement(z);
    }

    @Override
    public FieldElement sqrt()
    {
        long[] z = Words320.create();
        Binary283Field.sqrt(limbs, z);
        return new Binary283FieldElement(z);
    }

    // Subtraction equals addition in characteristic two.
    @Override
    public FieldElement subtract(FieldElement b)
    {
        return add(b);
    }

    @Override
    public FieldElement square()
    {
        long[] z = Words320.create();
        Binary283Field.square(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public boolean isOne()
    {
        return Words320.isOne(limbs);
    }

    @Override
    public boolean isZero()
    {
        return Words320.isZero(limbs);
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof Binary283FieldElement))
        {
            return false;
        }

        Binary283FieldElement o = (Binary283FieldElement)other;
        return Words320.equal(this.limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        // Hashes the five words, matching equals, so equal elements hash alike.
        return 2831275 ^ ArrayHashes.hashCode(limbs, 0, 5);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Words320.toBigInteger(limbs);
    }

    @Override
    public FieldElement squarePow(int k)
    {
        // Zero squarings leave the element as it is, and negative k is treated the same way.
        if (k < 1)
        {
            return this;
        }

        long[] z = Words320.create();
        Binary283Field.squarePow(limbs, k, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public FieldElement add(FieldElement b)
    {
        long[] z = Words320.create();
        Binary283Field.add(limbs, ((Binary283FieldElement)b).limbs, z);
        return new Binary283FieldElement(z);
    }

    /**
     * Compute this * b - c * d, which equals this * b + c * d in characteristic two.
     *
     * @param b element
     * @param c element
     * @param d element
     * @return this * b - c * d
     */
    @Override
    public FieldElement multiplyMinusProduct(FieldElement b, FieldElement c, FieldElement d)
    {
        return multiplyPlusProduct(b, c, d);
    }
}
