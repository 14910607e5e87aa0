/*
 * Element of the prime field behind the SecP160R2 curve. It has the same structure as its R1
 * counterpart: a five-int limb array, arithmetic that always returns a new element wrapping a new
 * array, and casts that require operands from this same field. Only the modulus, the
 * SecP160R2Field helpers and the square-root addition chain differ.
 */
package app;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160R2Field;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.encoders.Hex;

public class SecP160R2FieldElement extends ECFieldElement.AbstractFp {
   protected int[] limbs;
   /**
    * Upper bound for the BigInteger constructor's range check, and part of hashCode.
    */
   public static final BigInteger fieldModulus = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFAC73"));

   public SecP160R2FieldElement() {
      this.limbs = Nat160.create();
   }

   public SecP160R2FieldElement(BigInteger value) {
      // A null, negative or too-large value throws instead of being reduced modulo the field.
      if (value != null && value.signum() >= 0 && value.compareTo(fieldModulus) < 0) {
         this.limbs = SecP160R2Field.fromBigInteger(value);
      } else {
         throw new IllegalArgumentException("x value invalid for SecP160R2FieldElement");
      }
   }

   /**
    * Takes over the given array directly. Internal callers hand in arrays that nothing else
    * references.
    */
   protected SecP160R2FieldElement(int[] limbs) {
      this.limbs = limbs;
   }

   @Override
   public ECFieldElement multiply(ECFieldElement other) {
      int[] result = Nat160.create();
      SecP160R2Field.multiply(this.limbs, ((SecP160R2FieldElement)other).limbs, result);
      return new SecP160R2FieldElement(result);
   }

   @Override
   public ECFieldElement addOne() {
      int[] result = Nat160.create();
      SecP160R2Field.addOne(this.limbs, result);
      return new SecP160R2FieldElement(result);
   }

   // True when the lowest bit is set.
   @Override
   public boolean testBitZero() {
      return Nat160.getBit(this.limbs, 0) == 1;
   }

   @Override
   public ECFieldElement square() {
      int[] result = Nat160.create();
      SecP160R2Field.square(this.limbs, result);
      return new SecP160R2FieldElement(result);
   }

   @Override
   public ECFieldElement invert() {
      int[] result = Nat160.create();
      SecP160R2Field.inv(this.limbs, result);
      return new SecP160R2FieldElement(result);
   }

   @Override
   public ECFieldElement divide(ECFieldElement other) {
      int[] result = Nat160.create();
      // Computes the divisor's inverse and then multiplies in place. The result buffer is reused,
      // so no extra array is allocated.
      SecP160R2Field.inv(((SecP160R2FieldElement)other).limbs, result);
      SecP160R2Field.multiply(result, this.limbs, result);
      return new SecP160R2FieldElement(result);
   }

   @Override
   public ECFieldElement negate() {
      int[] result = Nat160.create();
      SecP160R2Field.negate(this.limbs, result);
      return new SecP160R2FieldElement(result);
   }

   @Override
   public ECFieldElement subtract(ECFieldElement other) {
      int[] result = Nat160.create();
      SecP160R2Field.subtract(this.limbs, ((SecP160R2FieldElement)other).limbs, result);
      return new SecP160R2FieldElement(result);
   }

   // Returns a square root, or null when the computed candidate does not square back to this element.
   @Override
   public ECFieldElement sqrt() {
      int[] x = this.limbs;
      // One and zero are returned as is, because their square roots are themselves.
      if (!Nat160.isOne(x) && !Nat160.isZero(x)) {
         int[] t1 = Nat160.create();
         // Small powers built first for reuse: t1=x^3, t2=x^7, t3=x^15.
         SecP160R2Field.square(x, t1);
         SecP160R2Field.multiply(t1, x, t1);
         int[] t2 = Nat160.create();
         SecP160R2Field.square(t1, t2);
         SecP160R2Field.multiply(t2, x, t2);
         int[] t3 = Nat160.create();
         SecP160R2Field.square(t2, t3);
         SecP160R2Field.multiply(t3, x, t3);
         int[] t4 = Nat160.create();
         // t4=x^127, then t3=x^(2^14-1), then t4=x^(2^17-1). The x^7 in t2 fills the three low
         // bits each time three squarings open space for them.
         SecP160R2Field.squareN(t3, 3, t4);
         SecP160R2Field.multiply(t4, t2, t4);
         SecP160R2Field.squareN(t4, 7, t3);
         SecP160R2Field.multiply(t3, t4, t3);
         SecP160R2Field.squareN(t3, 3, t4);
         SecP160R2Field.multiply(t4, t2, t4);
         int[] t5 = Nat160.create();
         // Doubling stages: t5=x^(2^31-1), t3=x^(2^62-1), t5=x^(2^124-1). The two buffers
         // alternate so that neither operand is overwritten before it is used.
         SecP160R2Field.squareN(t4, 14, t5);
         SecP160R2Field.multiply(t5, t3, t5);
         SecP160R2Field.squareN(t5, 31, t3);
         SecP160R2Field.multiply(t3, t5, t3);
         SecP160R2Field.squareN(t3, 62, t5);
         SecP160R2Field.multiply(t5, t3, t5);
         // From here on t3 is squared in place and the saved powers x, x^3, x^7 and x^127 are
         // multiplied in to set the remaining bits of the fixed exponent.
         SecP160R2Field.squareN(t5, 3, t3);
         SecP160R2Field.multiply(t3, t2, t3);
         SecP160R2Field.squareN(t3, 18, t3);
         SecP160R2Field.multiply(t3, t4, t3);
         SecP160R2Field.squareN(t3, 2, t3);
         SecP160R2Field.multiply(t3, x, t3);
         SecP160R2Field.squareN(t3, 3, t3);
         SecP160R2Field.multiply(t3, t1, t3);
         SecP160R2Field.squareN(t3, 6, t3);
         SecP160R2Field.multiply(t3, t2, t3);
         SecP160R2Field.squareN(t3, 2, t3);
         SecP160R2Field.multiply(t3, x, t3);
         // The candidate is squared into t1, which is now free, and compared with x. If they
         // differ, x has no root and null is returned.
         SecP160R2Field.square(t3, t1);
         return Nat160.eq(x, t1) ? new SecP160R2FieldElement(t3) : null;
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
         return !(other instanceof SecP160R2FieldElement) ? false : Nat160.eq(this.limbs, ((SecP160R2FieldElement)other).limbs);
      }
   }

   @Override
   public int hashCode() {
      // XORs a constant per-field hash with the limb hash over all five words. Equal elements
      // therefore hash the same, as equals requires.
      return fieldModulus.hashCode() ^ Arrays.hashCode(this.limbs, 0, 5);
   }

   @Override
   public BigInteger toBigInteger() {
      return Nat160.toBigInteger(this.limbs);
   }

   @Override
   public String getFieldName() {
      return "SecP160R2Field";
   }

   @Override
   public int getFieldSize() {
      // Gives the modulus's bit length, matching the size of the Nat160 limb arrays.
      return fieldModulus.bitLength();
   }

   @Override
   public ECFieldElement add(ECFieldElement other) {
      int[] result = Nat160.create();
      SecP160R2Field.add(this.limbs, ((SecP160R2FieldElement)other).limbs, result);
      return new SecP160R2FieldElement(result);
   }
}
