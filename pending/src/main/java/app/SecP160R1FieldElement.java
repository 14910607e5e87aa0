package app;

import java.math.BigInteger;

/**
 * Element of the prime field defined by modulus. Every operation writes into a fresh limb array,
 * so an instance's value never changes after construction.
 */
public class SecP160R1FieldElement extends FieldElement.PrimeFieldElement {
   protected int[] limbs;
   public static final BigInteger modulus = new BigInteger(1, HexEncoding.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFF"));

   public SecP160R1FieldElement() {
      this.limbs = Uint160.create();
   }

   /**
    * Accepts only values with 0 <= value < modulus. Null, negative or too-large values throw
    * IllegalArgumentException.
    */
   public SecP160R1FieldElement(BigInteger value) {
      if (value != null && value.signum() >= 0 && value.compareTo(modulus) < 0) {
         this.limbs = SecP160R1Field.fromBigInteger(value);
      } else {
         throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
      }
   }

   /**
    * Keeps the given array itself rather than a copy, so the caller must not modify it afterwards.
    */
   protected SecP160R1FieldElement(int[] limbs) {
      this.limbs = limbs;
   }

   /**
    * The operand is cast, so passing an element of another field type throws ClassCastException.
    */
   @Override
   public FieldElement multiply(FieldElement other) {
      int[] result = Uint160.create();
      SecP160R1Field.multiply(this.limbs, ((SecP160R1FieldElement)other).limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public FieldElement addOne() {
      int[] result = Uint160.create();
      SecP160R1Field.addOne(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   // True when the lowest bit is set.
   @Override
   public boolean testBitZero() {
      return Uint160.getBit(this.limbs, 0) == 1;
   }

   @Override
   public FieldElement square() {
      int[] result = Uint160.create();
      SecP160R1Field.square(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public FieldElement invert() {
      int[] result = Uint160.create();
      SecP160R1Field.invert(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public FieldElement divide(FieldElement other) {
      // Inverts the divisor first, then multiplies that inverse by this element into the same
      // array.
      int[] result = Uint160.create();
      SecP160R1Field.invert(((SecP160R1FieldElement)other).limbs, result);
      SecP160R1Field.multiply(result, this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public FieldElement negate() {
      int[] result = Uint160.create();
      SecP160R1Field.negate(this.limbs, result);
      return new SecP160R1FieldElement(result);
   }

   @Override
   public FieldElement subtract(FieldElement other) {
      int[] result = Uint160.create();
      SecP160R1Field.subtract(this.limbs, ((SecP160R1FieldElement)other).limbs, result);
      return new SecP160R1FieldElement(result);
   }

   // Returns a square root, or null when the computed candidate does not square back to this element.
   @Override
   public FieldElement sqrt() {
      int[] x = this.limbs;
      // Zero and one are their own square roots and are returned as this element without running
      // the chain.
      if (!Uint160.isOne(x) && !Uint160.isZero(x)) {
         // A fixed sequence of squarings and multiplications leaves the candidate root in t2.
         int[] t1 = Uint160.create();
         SecP160R1Field.square(x, t1);
         SecP160R1Field.multiply(t1, x, t1);
         int[] t2 = Uint160.create();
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
         SecP160R1Field.square(t1, t2);
         SecP160R1Field.multiply(t2, x, t2);
         SecP160R1Field.squareN(t2, 29, t2);
         // Squares the candidate into t1 so it can be checked. A value with no root fails the
         // comparison and yields null.
         SecP160R1Field.square(t2, t1);
         return Uint160.equal(x, t1) ? new SecP160R1FieldElement(t2) : null;
      } else {
         return this;
      }
   }

   @Override
   public boolean isZero() {
      return Uint160.isZero(this.limbs);
   }

   @Override
   public boolean isOne() {
      return Uint160.isOne(this.limbs);
   }

   @Override
   public boolean equals(Object other) {
      // Equal only to another SecP160R1FieldElement with identical limbs.
      if (other == this) {
         return true;
      } else {
         return !(other instanceof SecP160R1FieldElement) ? false : Uint160.equal(this.limbs, ((SecP160R1FieldElement)other).limbs);
      }
   }

   @Override
   public int hashCode() {
      // Mixing in the modulus hash makes R1 and R2 elements with equal limbs usually hash
      // differently. Equal limbs still give equal hashes, which keeps this consistent with equals.
      return modulus.hashCode() ^ IntArrays.hash(this.limbs, 0, 5);
   }

   @Override
   public BigInteger toBigInteger() {
      return Uint160.toBigInteger(this.limbs);
   }

   /**
    * Derived from the modulus on each call rather than stored.
    */
   @Override
   public int getFieldSize() {
      return modulus.bitLength();
   }

   @Override
   public FieldElement add(FieldElement other) {
      int[] result = Uint160.create();
      SecP160R1Field.add(this.limbs, ((SecP160R1FieldElement)other).limbs, result);
      return new SecP160R1FieldElement(result);
   }
}
