/*
 * An element of the binary field of size 2^409, held as seven 64-bit limbs in a 448-bit array.
 * Arithmetic is delegated to the static routines of SecT409Field, which write into a freshly
 * created array, so most operations return a new element and leave their operands as they were.
 * Other operands are cast to this class, so passing an element of another field type throws
 * ClassCastException. The fused methods add two products into one unreduced 13-limb buffer and
 * reduce only once.
 */
package common;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat448;
import org.bouncycastle.util.Arrays;

public class BinaryField409Element
        extends ECFieldElement.AbstractF2m {
    /**
     * Seven longs give 448 bits, enough for the 409 bits of an element.
     */
    protected long[] limbs;

    public BinaryField409Element() {
        this.limbs = Nat448.create64();
    }

    public BinaryField409Element(BigInteger bigInteger) {
        // Rejects null, negative and too-wide input: only values whose bit length is at most 409
        // are accepted.
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.bitLength() > 409) {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }
        this.limbs = SecT409Field.fromBigInteger(bigInteger);
    }

    /**
     * The array is stored without a copy, so the caller must not change it afterwards.
     */
    protected BinaryField409Element(long[] limbs) {
        this.limbs = limbs;
    }

    @Override
    public ECFieldElement multiply(ECFieldElement other) {
        long[] result = Nat448.create64();
        SecT409Field.multiply(this.limbs, ((BinaryField409Element) other).limbs, result);
        return new BinaryField409Element(result);
    }

    // In characteristic 2 every element is its own negative.
    @Override
    public ECFieldElement negate() {
        return this;
    }

    @Override
    public boolean testBitZero() {
        // Reads the lowest bit of the first limb, which is the constant coefficient of the
        // polynomial.
        return (this.limbs[0] & 1L) != 0L;
    }

    @Override
    public ECFieldElement halfTrace() {
        long[] result = Nat448.create64();
        SecT409Field.halfTrace(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public ECFieldElement square() {
        long[] result = Nat448.create64();
        SecT409Field.square(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public boolean hasFastTrace() {
        return true;
    }

    @Override
    public int trace() {
        return SecT409Field.trace(this.limbs);
    }

    @Override
    public ECFieldElement invert() {
        long[] result = Nat448.create64();
        SecT409Field.invert(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public ECFieldElement divide(ECFieldElement other) {
        // Division is multiplication by the inverse of the divisor.
        return this.multiply(other.invert());
    }

    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement first, ECFieldElement second) {
        long[] value = this.limbs;
        long[] firstLimbs = ((BinaryField409Element) first).limbs;
        long[] secondLimbs = ((BinaryField409Element) second).limbs;
        // Thirteen limbs (832 bits) hold an unreduced product of two 409-bit polynomials, which
        // can be up to 817 bits wide.
        long[] product = Nat.create64(13);
        // The square of this and then first times second are added into the same buffer, so the
        // single reduce yields this squared plus first times second.
        SecT409Field.squareAddToExt(value, product);
        SecT409Field.multiplyAddToExt(firstLimbs, secondLimbs, product);
        long[] result = Nat448.create64();
        SecT409Field.reduce(product, result);
        return new BinaryField409Element(result);
    }

    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement other, ECFieldElement first, ECFieldElement second) {
        long[] value = this.limbs;
        long[] otherLimbs = ((BinaryField409Element) other).limbs;
        long[] firstLimbs = ((BinaryField409Element) first).limbs;
        long[] secondLimbs = ((BinaryField409Element) second).limbs;
        long[] product = Nat.create64(13);
        // Accumulates this times other plus first times second before one reduction.
        SecT409Field.multiplyAddToExt(value, otherLimbs, product);
        SecT409Field.multiplyAddToExt(firstLimbs, secondLimbs, product);
        long[] result = Nat448.create64();
        SecT409Field.reduce(product, result);
        return new BinaryField409Element(result);
    }

    @Override
    public ECFieldElement addOne() {
        long[] result = Nat448.create64();
        SecT409Field.addOne(this.limbs, result);
        return new BinaryField409Element(result);
    }

    // Subtraction equals addition in characteristic 2.
    @Override
    public ECFieldElement subtract(ECFieldElement other) {
        return this.add(other);
    }

    @Override
    public ECFieldElement sqrt() {
        long[] result = Nat448.create64();
        SecT409Field.sqrt(this.limbs, result);
        return new BinaryField409Element(result);
    }

    @Override
    public boolean isOne() {
        return Nat448.isOne64(this.limbs);
    }

    @Override
    public boolean isZero() {
        return Nat448.isZero64(this.limbs);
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
        return Nat448.eq64(this.limbs, other.limbs);
    }

    @Override
    public int hashCode() {
        // The hash covers exactly the seven limbs that eq64 compares, so equal elements hash
        // alike.
        return 0x3E68E7 ^ Arrays.hashCode(this.limbs, 0, 7);
    }

    @Override
    public BigInteger toBigInteger() {
        return Nat448.toBigInteger64(this.limbs);
    }

    @Override
    public ECFieldElement squarePow(int count) {
        // Zero or negative counts square nothing, so the element itself is returned.
        if (count < 1) {
            return this;
        }
        long[] result = Nat448.create64();
        SecT409Field.squareN(this.limbs, count, result);
        return new BinaryField409Element(result);
    }

    @Override
    public String getFieldName() {
        return "SecT409Field";
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    @Override
    public ECFieldElement add(ECFieldElement other) {
        long[] result = Nat448.create64();
        SecT409Field.add(this.limbs, ((BinaryField409Element) other).limbs, result);
        return new BinaryField409Element(result);
    }

    // Minus and plus coincide in characteristic 2.
    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement other, ECFieldElement first, ECFieldElement second) {
        return this.multiplyPlusProduct(other, first, second);
    }
}
