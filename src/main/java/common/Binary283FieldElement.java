/*
 * Represents an element of the binary field of degree 283 handled by SecT283Field, stores it as
 * five 64-bit limbs, and passes each operation to SecT283Field. Every arithmetic method writes its
 * result into a fresh limb array and wraps that array in a new element. Operands are cast to this
 * class, so mixing in another ECFieldElement type raises ClassCastException. The fused forms, such
 * as squarePlusProduct, accumulate unreduced products in a wider buffer and reduce once at the
 * end.
 */
package common;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT283Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat320;
import org.bouncycastle.util.Arrays;

public class Binary283FieldElement extends ECFieldElement.AbstractF2m
{
    /**
     * Five 64-bit words (320 bits) hold the 283 coefficient bits. The field is protected and the
     * array is not copied, so it is shared with any code that holds it.
     */
    protected long[] limbs;

    public Binary283FieldElement()
    {
        // A fresh Nat320 array is all zero, so this builds the zero element.
        this.limbs = Nat320.create64();
    }

    public Binary283FieldElement(BigInteger x)
    {
        // Accepts only non-null, non-negative values of at most 283 bits. For example, 2^283 has
        // bitLength 284 and is rejected.
        if (x == null || x.signum() < 0 || x.bitLength() > 283)
        {
            throw new IllegalArgumentException("x value invalid for SecT283FieldElement");
        }

        this.limbs = SecT283Field.fromBigInteger(x);
    }

    /**
     * Keeps the given array itself, so callers pass a freshly built result that they no longer
     * write to.
     */
    protected Binary283FieldElement(long[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        long[] z = Nat320.create64();
        SecT283Field.multiply(limbs, ((Binary283FieldElement)b).limbs, z);
        return new Binary283FieldElement(z);
    }

    // In characteristic two every element is its own negation.
    @Override
    public ECFieldElement negate()
    {
        return this;
    }

    @Override
    public String getFieldName()
    {
        return "SecT283Field";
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
    public ECFieldElement addOne()
    {
        long[] z = Nat320.create64();
        SecT283Field.addOne(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public ECFieldElement halfTrace()
    {
        long[] z = Nat320.create64();
        SecT283Field.halfTrace(limbs, z);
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
        // Returns 0 or 1, the trace of a binary field element.
        return SecT283Field.trace(limbs);
    }

    @Override
    public ECFieldElement invert()
    {
        long[] z = Nat320.create64();
        SecT283Field.invert(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        // Dividing by b is multiplying by its inverse, so the cost is one inversion plus one
        // multiplication.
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
    public ECFieldElement squarePlusProduct(ECFieldElement b, ECFieldElement c)
    {
        long[] la = limbs, lb = ((Binary283FieldElement)b).limbs, lc = ((Binary283FieldElement)c).limbs;

        // Nine 64-bit words (576 bits) hold the unreduced sum, whose degree can reach 564 before
        // reduce folds it back into five words.
        long[] tt = Nat.create64(9);
        SecT283Field.squareAddToExt(la, tt);
        SecT283Field.multiplyAddToExt(lb, lc, tt);
        long[] z = Nat320.create64();
        SecT283Field.reduce(tt, z);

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
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement c, ECFieldElement d)
    {
        long[] la = limbs, lb = ((Binary283FieldElement)b).limbs, lc = ((Binary283FieldElement)c).limbs, ld = ((Binary283FieldElement)d)
                .limbs;

        // Both products are added into the same zeroed extended buffer before a single reduction.
        long[] tt = Nat.create64(9);
        SecT283Field.multiplyAddToExt(la, lb, tt);
        SecT283Field.multiplyAddToExt(lc, ld, tt);
        long[] z = Nat320.create64();
        SecT283Field.reduce(tt, z);

        return new Binary283FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt()
    {
        long[] z = Nat320.create64();
        SecT283Field.sqrt(limbs, z);
        return new Binary283FieldElement(z);
    }

    // Subtraction equals addition in characteristic two.
    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        return add(b);
    }

    @Override
    public ECFieldElement square()
    {
        long[] z = Nat320.create64();
        SecT283Field.square(limbs, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public boolean isOne()
    {
        return Nat320.isOne64(limbs);
    }

    @Override
    public boolean isZero()
    {
        return Nat320.isZero64(limbs);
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
        return Nat320.eq64(this.limbs, o.limbs);
    }

    @Override
    public int hashCode()
    {
        // Hashes only the five limbs that hold the value, mixed with a fixed constant, so elements
        // that are equal under eq64 hash alike.
        return 2831275 ^ Arrays.hashCode(limbs, 0, 5);
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat320.toBigInteger64(limbs);
    }

    @Override
    public ECFieldElement squarePow(int k)
    {
        // A zero or negative k means no squaring, so the element itself is returned. Otherwise the
        // element is squared k times, giving this^(2^k).
        if (k < 1)
        {
            return this;
        }

        long[] z = Nat320.create64();
        SecT283Field.squareN(limbs, k, z);
        return new Binary283FieldElement(z);
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        long[] z = Nat320.create64();
        SecT283Field.add(limbs, ((Binary283FieldElement)b).limbs, z);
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
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement c, ECFieldElement d)
    {
        return multiplyPlusProduct(b, c, d);
    }
}
