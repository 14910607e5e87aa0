package common;

import java.math.BigInteger;

/**
 * Element of the 409-bit binary field, held as 7 longs (448 bits) from Words448; every operation
 * writes into a fresh array rather than changing this one.
 */
public class BinaryField409Element
        extends FieldElement.AbstractBinary {
    protected long[] limbs;

    public BinaryField409Element() {
        this.limbs = Words448.create();
    }

    public BinaryField409Element(BigInteger bigInteger) {
        // Accepts only 0 to 2^409 - 1: null, negative values and 2^409 itself (bitLength 410) are
        // rejected.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 409) {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }
        this.limbs = BinaryField409.fromBigInteger(bigInteger);
    }

    /**
     * Keeps the given array without copying, so the caller must not change it afterwards.
     */
    protected BinaryField409Element(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public FieldElement multiply(FieldElement other) {
        long[] result = Words448.create();
        // Fails with ClassCastException unless the other element is also a BinaryField409Element.
        BinaryField409.multiply(this.limbs, ((BinaryField409Element) other).limbs, result);
        return new BinaryField409Element(result);
    }

    // In characteristic 2 every element is its own negative.
    @Override
    public FieldElement negate() {
        return this;
    }

    @Override
    public boolean testBitZero() {
        return (this.limbs[0] & 1L) != 0L;
    }

    @Override
    public FieldElement halfTrace() {
        long[] result = Words448.create();
        BinaryField409.halfTrace(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public FieldElement square() {
        long[] result = Words448.create();
        BinaryField409.square(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        return BinaryField409.trace(this.limbs);
    }

    @Override
    public FieldElement invert() {
        long[] result = Words448.create();
        BinaryField409.invert(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public FieldElement divide(FieldElement other) {
        return this.multiply(other.invert());
    }

    @Override
    public FieldElement squarePlusProduct(FieldElement first, FieldElement second) {
        long[] value = this.limbs;
        long[] firstLimbs = ((BinaryField409Element) first).limbs;
        long[] secondLimbs = ((BinaryField409Element) second).limbs;
        // A product of two 409-bit values spans up to 817 bits, which fits in 13 longs. Both terms
        // are added unreduced and reduced only once.
        long[] product = LongArrays.create(13);
        BinaryField409.addSquareTo(value, product);
        BinaryField409.addProductTo(firstLimbs, secondLimbs, product);
        long[] result = Words448.create();
        BinaryField409.reduceProduct(product, result);
        return new BinaryField409Element(result);
    }

    @Override
    public FieldElement multiplyPlusProduct(FieldElement other, FieldElement first, FieldElement second) {
        long[] value = this.limbs;
        long[] otherLimbs = ((BinaryField409Element) other).limbs;
        long[] firstLimbs = ((BinaryField409Element) first).limbs;
        long[] secondLimbs = ((BinaryField409Element) second).limbs;
        long[] product = LongArrays.create(13);
        BinaryField409.addProductTo(value, otherLimbs, product);
        BinaryField409.addProductTo(firstLimbs, secondLimbs, product);
        long[] result = Words448.create();
        BinaryField409.reduceProduct(product, result);
        return new BinaryField409Element(result);
    }

    @Override
    public FieldElement addOne() {
        long[] result = Words448.create();
        BinaryField409.addOne(this.limbs, result);
        return new BinaryField409Element(result);
    }

    // Subtraction equals addition in characteristic 2.
    @Override
    public FieldElement subtract(FieldElement other) {
        return this.add(other);
    }

    @Override
    public FieldElement sqrt() {
        long[] result = Words448.create();
        BinaryField409.sqrt(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public boolean isOne() {
        return Words448.isOne(this.limbs);
    }

    @Override
    public boolean isZero() {
        return Words448.isZero(this.limbs);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof BinaryField409Element)) {
            return false;
        }
        BinaryField409Element other = (BinaryField409Element) object;
        return Words448.areEqual(this.limbs, other.limbs);
    }

    @Override
    public int hashCode() {
        // Hashes the 7 limbs, matching the limbs compared by equals.
        return 0x3E68E7 ^ ArrayHashing.hashRange(this.limbs, 0, 7);
    }

    @Override
    public BigInteger toBigInteger() {
        return Words448.toBigInteger(this.limbs);
    }

    @Override
    public FieldElement squarePow(int count) {
        // A zero or negative count squares nothing and returns this same element.
        if (count < 1) {
            return this;
        }
        long[] result = Words448.create();
        BinaryField409.squareTimes(this.limbs, count, result);
        return new BinaryField409Element(result);
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public FieldElement add(FieldElement other) {
        long[] result = Words448.create();
        BinaryField409.add(this.limbs, ((BinaryField409Element) other).limbs, result);
        return new BinaryField409Element(result);
    }

    // Minus and plus coincide in characteristic 2.
    @Override
    public FieldElement multiplyMinusProduct(FieldElement other, FieldElement first, FieldElement second) {
        return this.multiplyPlusProduct(other, first, second);
    }
}
