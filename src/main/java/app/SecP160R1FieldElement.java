/*
 * Element of the prime field behind the SecP160R1 curve, stored as a five-word little-endian limb
 * array. Each arithmetic method puts its answer in a new Nat160 array through SecP160R1Field and
 * wraps that array in a new element, so existing elements are never changed. Operands are cast to
 * this class, so mixing in elements of another field throws ClassCastException.
 */
package app;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160R1Field;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class SecP160R1FieldElement extends ECFieldElement.AbstractFp {
   /**
    * 160 bits as five 32-bit ints; hashCode and equals read exactly these five.
    */
   protected int[] limbs;
   public static final BigInteger modulus = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFF"));

   public SecP160R1FieldElement() {
      this.limbs = Nat160.create();
   }

   public SecP160R1FieldElement(BigInteger value) {
      // Accepts only values in the range 0 to modulus minus 1. Null, negative or too-large values
      // are rejected instead of being reduced.
      if (value != null && value.signum() >= 0 && value.compareTo(modulus) < 0) {
         this.limbs = SecP160R1Field.fromBigInteger(value);
      } else {
         throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
      }
   }

   /**
    * Keeps the array reference without copying it. The arithmetic methods pass only freshly
    * created arrays here, so no two elements share one.
    */
   protected SecP160R1FieldElement(int[] limbs) {
      this.limbs = limbs;
   }

   @Override
   public ECFieldElement multiply(ECFieldElement other) {
      int[] result = Nat160.create();
      SecP160R1Field.multiply(this.limbs, ((SecP160R1FieldElement)other).limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public ECFieldElement addOne() {
      int[] result = Nat160.create();
      SecP160R1Field.addOne(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   // True when the lowest bit is set.
   @Override
   public boolean testBitZero() {
      return Nat160.getBit(this.limbs, 0) == 1;
   }

   @Override
   public ECFieldElement square() {
      int[] result = Nat160.create();
      SecP160R1Field.square(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public ECFieldElement invert() {
      int[] result = Nat160.create();
      SecP160R1Field.inv(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public ECFieldElement divide(ECFieldElement other) {
      int[] result = Nat160.create();
      // The inverse of the divisor is written to result, then multiplied in place by this element,
      // so a single buffer serves as both input and output.
      SecP160R1Field.inv(((SecP160R1FieldElement)other).limbs, result);
      SecP160R1Field.multiply(result, this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public ECFieldElement negate() {
      int[] result = Nat160.create();
      SecP160R1Field.negate(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public ECFieldElement subtract(ECFieldElement other) {
      int[] result = Nat160.create();
      SecP160R1Field.subtract(this.limbs, ((SecP160R1FieldElement)other).limbs, result);
      return new SecP160R1FieldElement(result);
   }

   // Returns a square root, or null when the computed candidate does not square back to this element.
   @Override
   public ECFieldElement sqrt() {
      int[] x = this.limbs;
      // Zero and one are their own square roots, so they are returned unchanged and skip the
      // exponentiation.
      if (!Nat160.isOne(x) && !Nat160.isZero(x)) {
         int[] t1 = Nat160.create();
         // A fixed addition chain. Tracing the exponents: t1=x^3, t2=x^15, t1=x^255, then each
         // doubled squareN count fills more ones, until t1=x^(2^128-1).
         SecP160R1Field.square(x, t1);
         SecP160R1Field.multiply(t1, x, t1);
         int[] t2 = Nat160.create();
         SecP160R1Field.squareN(t1, 2, t2);
         SecP160R1Field.multiply(t2, t1, t2);
         SecP160R1Field.squareN(t2, 4, t1);
         SecP160R1Field.multiply(t1, t2, t1);
         SecP160R1Field.squareN(t1, 8, t2);
         SecP160R1Field.multiply(t2, t1, t2);
         SecP160R1Field.squareN(t2, 16, t1);
         SecP160R1Field.multiply(t1, t2, t1);
         SecP160R1Field.squareN(t1, 32, t2);
         SecP160R1Field.multiply(t2, t1, t2);
         SecP160R1Field.squareN(t2, 64, t1);
         SecP160R1Field.multiply(t1, t2, t1);
         // Squaring once and multiplying by x gives x^(2^129-1). The 29 further squarings leave
         // t2=x^(2^158-2^29).
         SecP160R1Field.square(t1, t2);
         SecP160R1Field.multiply(t2, x, t2);
         SecP160R1Field.squareN(t2, 29, t2);
         SecP160R1Field.square(t2, t1);
         // Squaring the candidate and comparing it with x is what detects a non-residue. Without
         // this check a wrong root would be returned instead of null.
         return Nat160.eq(x, t1) ? new SecP160R1FieldElement(t2) : null;
      } else {
         return this;
      }
   }

   @Override
   public boolean isZero() {
      return Nat160.isZero(this.limbs);
   }

   @Override
   public boolean isOne() {
      return Nat160.isOne(this.limbs);
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return !(other instanceof SecP160R1FieldElement) ? false : Nat160.eq(this.limbs, ((SecP160R1FieldElement)other).limbs);
      }
   }

   @Override
   public int hashCode() {
      // Folds the modulus hash into the limb hash, so equal limbs give equal hashes, which matches
      // equals.
      return modulus.hashCode() ^ Arrays.hashCode(this.limbs, 0, 5);
   }

   @Override
   public BigInteger toBigInteger() {
      return Nat160.toBigInteger(this.limbs);
   }

   @Override
   public String getFieldName() {
      return "SecP160R1Field";
   }

   @Override
   public int getFieldSize() {
      // Derived from the modulus, so it stays consistent with the range check in the constructor.
      return modulus.bitLength();
   }

   @Override
   public ECFieldElement add(ECFieldElement other) {
      int[] result = Nat160.create();
      SecP160R1Field.add(this.limbs, ((SecP160R1FieldElement)other).limbs, result);
      return new SecP160R1FieldElement(result);
   }
}
