/*
 * Represents an element of the 233-bit binary field that Bouncy Castle's SecT233Field arithmetic
 * works on, held as an array of 64-bit words from Nat256. Each arithmetic method allocates a fresh
 * word array, fills it through a SecT233Field routine and wraps it in a new instance, so no method
 * here changes x in place. Because the field has characteristic two, addition is coefficient-wise
 * XOR. That is why subtraction, negation and the minus-product form reduce to their plus
 * counterparts. The combined product forms accumulate into one double-width buffer and reduce
 * once.
 */
package o;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT233Field;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Arrays;

public class SecT233FieldElement extends ECFieldElement.AbstractF2m {
    /**
     * Polynomial coefficients packed into four 64-bit words, with the lowest-degree bit in bit 0
     * of word 0, as testBitZero reads it.
     */
    protected long[] x;

    /**
     * A newly created word array is all zeros, so this constructor yields the zero element.
     */
    public SecT233FieldElement() {
        this.x = Nat256.create64();
    }

    public SecT233FieldElement(BigInteger bigInteger) {
        // Accepts only values from 0 up to 2^233 - 1, rejecting null, negative or longer input
        // before conversion; for example, 2^233 has bitLength 234 and throws.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 233) {
            throw new IllegalArgumentException("x value invalid for SecT233FieldElement");
        }
        this.x = SecT233Field.fromBigInteger(bigInteger);
    }

    /**
     * Keeps the given array itself rather than a copy, so the caller must not modify it
     * afterwards; every method here passes a newly allocated array.
     */
    protected SecT233FieldElement(long[] x) {
        this.x = x;
    }

    @Override
    public ECFieldElement sqrt() {
        long[] result = Nat256.create64();
        SecT233Field.sqrt(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public boolean isOne() {
        return Nat256.isOne64(this.x);
    }

    @Override
    public ECFieldElement invert() {
        long[] result = Nat256.create64();
        SecT233Field.invert(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement b, ECFieldElement c) {
        long[] ax = this.x;
        long[] bx = ((SecT233FieldElement) b).x;
        long[] cx = ((SecT233FieldElement) c).x;
        long[] wide = Nat256.createExt64();
        SecT233Field.squareAddToExt(ax, wide);
        SecT233Field.multiplyAddToExt(bx, cx, wide);
        long[] result = Nat256.create64();
        SecT233Field.reduce(wide, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement c, ECFieldElement d) {
        long[] ax = this.x;
        long[] bx = ((SecT233FieldElement) b).x;
        long[] cx = ((SecT233FieldElement) c).x;
        long[] dx = ((SecT233FieldElement) d).x;
        long[] wide = Nat256.createExt64();
        SecT233Field.multiplyAddToExt(ax, bx, wide);
        SecT233Field.multiplyAddToExt(cx, dx, wide);
        long[] result = Nat256.create64();
        SecT233Field.reduce(wide, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        // Division is multiplication by the inverse of other.
        return multiply(other.invert());
    }

    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        // In characteristic two every element is its own additive inverse, so x - y equals x + y.
        return add(other);
    }

    @Override
    public int trace() {
        return SecT233Field.trace(this.x);
    }

    @Override
    public ECFieldElement square() {
        long[] result = Nat256.create64();
        SecT233Field.square(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public ECFieldElement negate() {
        // Returns this because -x equals x in this field.
        return this;
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat256.toBigInteger64(this.x);
    }

    @Override
    public boolean testBitZero() {
        return (this.x[0] & 1L) != 0L;
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        long[] result = Nat256.create64();
        SecT233Field.multiply(this.x, ((SecT233FieldElement) other).x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SecT233FieldElement)) {
            return false;
        }
        return Nat256.eq64(this.x, ((SecT233FieldElement) obj).x);
    }

    @Override
    public int hashCode() {
        // Hashes the same four words that equals compares and mixes in a fixed constant, so equal
        // elements get equal hashes.
        return Arrays.hashCode(this.x, 0, 4) ^ 2330074;
    }

    @Override
    public ECFieldElement addOne() {
        long[] result = Nat256.create64();
        SecT233Field.addOne(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] result = Nat256.create64();
        SecT233Field.halfTrace(this.x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public boolean isZero() {
        return Nat256.isZero64(this.x);
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        long[] result = Nat256.create64();
        SecT233Field.add(this.x, ((SecT233FieldElement) other).x, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public ECFieldElement squarePow(int i) {
        // Squares this i times; a count of zero or less returns this instance unchanged, so
        // squarePow(0) and squarePow(-3) both return this.
        if (i < 1) {
            return this;
        }
        long[] result = Nat256.create64();
        SecT233Field.squareN(this.x, i, result);
        return new SecT233FieldElement(result);
    }

    @Override
    public String getFieldName() {
        return "SecT233Field";
    }

    @Override
    public int getFieldSize() {
        return 233;
    }

    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement c, ECFieldElement d) {
        // Since minus equals plus in this field, a*b - c*d is computed as a*b + c*d.
        return multiplyPlusProduct(b, c, d);
    }
}
