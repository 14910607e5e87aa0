/*
 * Holds one element of the prime field modulo Q as a value over a word array, and hands every
 * arithmetic step to Curve25519Arithmetic and the word helpers in Uint256. Each operation creates
 * a fresh result array, has the arithmetic routine fill it, and wraps it through the protected
 * array constructor, so results never go into an operand's array. Binary operations cast the other
 * operand to this class, so passing any other element type throws ClassCastException. sqrt builds
 * a candidate from square, multiply and squareN calls and checks it by squaring before returning
 * it.
 */
package fonts;

import java.math.BigInteger;

public class Curve25519Element extends FieldElement.PrimeFieldBase
{
    /**
     * Field modulus, converted once from the word form of Curve25519Arithmetic.PRIME. The public
     * constructor rejects values outside [0, Q), and getFieldSize reports the bit length of Q.
     */
    public static final BigInteger Q = Uint256.toBigInteger(Curve25519Arithmetic.PRIME);

    /**
     * Fixed factor that sqrt applies when the first candidate's square does not match. It goes
     * straight into multiply as a word array, so it must keep the same word layout as words.
     */
    private static final int[] CONSTANTS = new int[]{ 1242472624, -991028441, -1389370248, 792926214, 1039914919, 726466713, 1338105611, 730014848 };
    
    /**
     * Value in the word layout shared with Uint256 and Curve25519Arithmetic; hashCode reads 8
     * words from it.
     */
    protected int[] words;
    
    public Curve25519Element() {
        this.words = Uint256.create();
    }
    
    /**
     * Accepts only 0 <= value < Q. Null, negative and too-large values all reach the
     * IllegalArgumentException; for example, a value equal to Q fails the compareTo check.
     */
    public Curve25519Element(final BigInteger value) {
        if (value != null && value.signum() >= 0 && value.compareTo(Curve25519Element.Q) < 0) {
            this.words = Curve25519Arithmetic.fromBigInteger(value);
            return;
        }
        throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
    }
    
    /**
     * Stores the given array itself, not a copy, so the caller must not change it afterwards;
     * every operation here passes a newly created array.
     */
    protected Curve25519Element(final int[] words) {
        this.words = words;
    }
    
    /**
     * The cast requires other to be a Curve25519Element, or a ClassCastException is thrown; the
     * same holds for divide, add and subtract.
     */
    @Override
    public FieldElement multiply(FieldElement other) {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.multiply(this.words, ((Curve25519Element)other).words, result);
        return new Curve25519Element(result);
    }
    
    @Override
    public FieldElement addOne() {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.addOne(this.words, result);
        return new Curve25519Element(result);
    }
    
    /**
     * Reads the lowest bit of the stored integer, which tells whether it is odd: words holding 5
     * give true and words holding 4 give false.
     */
    @Override
    public boolean testBitZero() {
        return Uint256.getBit(this.words, 0) == 1;
    }
    
    @Override
    public FieldElement square() {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.square(this.words, result);
        return new Curve25519Element(result);
    }
    
    @Override
    public FieldElement invert() {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.invert(this.words, result);
        return new Curve25519Element(result);
    }
    
    /**
     * Computes this / other as the inverse of other times this. result is both input and output of
     * the multiply, the same in-place style sqrt uses with t1.
     */
    @Override
    public FieldElement divide(FieldElement other) {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.invert(((Curve25519Element)other).words, result);
        Curve25519Arithmetic.multiply(result, this.words, result);
        return new Curve25519Element(result);
    }
    
    @Override
    public FieldElement negate() {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.negate(this.words, result);
        return new Curve25519Element(result);
    }
    
    @Override
    public FieldElement add(FieldElement other) {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.add(this.words, ((Curve25519Element)other).words, result);
        return new Curve25519Element(result);
    }
    
    // Candidate root from a fixed squaring chain; checked by squaring, then retried multiplied by CONSTANTS.
    @Override
    public FieldElement sqrt() {
        // Zero and one skip the chain and come back as this unchanged, since each squares to
        // itself.
        final int[] x1 = this.words;
        if (!Uint256.isZero(x1) && !Uint256.isOne(x1)) {
            // t1, t2 and t3 are scratch arrays whose roles swap as the chain alternates squareN
            // and multiply. The order of calls fixes the power of x1 the candidate ends up as, so
            // no step can be moved or dropped.
            final int[] t1 = Uint256.create();
            Curve25519Arithmetic.square(x1, t1);
            Curve25519Arithmetic.multiply(t1, x1, t1);
            Curve25519Arithmetic.square(t1, t1);
            Curve25519Arithmetic.multiply(t1, x1, t1);
            final int[] t2 = Uint256.create();
            Curve25519Arithmetic.square(t1, t2);
            Curve25519Arithmetic.multiply(t2, x1, t2);
            final int[] t3 = Uint256.create();
            Curve25519Arithmetic.squareN(t2, 3, t3);
            Curve25519Arithmetic.multiply(t3, t1, t3);
            Curve25519Arithmetic.squareN(t3, 4, t1);
            Curve25519Arithmetic.multiply(t1, t2, t1);
            Curve25519Arithmetic.squareN(t1, 4, t3);
            Curve25519Arithmetic.multiply(t3, t2, t3);
            Curve25519Arithmetic.squareN(t3, 15, t2);
            Curve25519Arithmetic.multiply(t2, t3, t2);
            Curve25519Arithmetic.squareN(t2, 30, t3);
            Curve25519Arithmetic.multiply(t3, t2, t3);
            Curve25519Arithmetic.squareN(t3, 60, t2);
            Curve25519Arithmetic.multiply(t2, t3, t2);
            Curve25519Arithmetic.squareN(t2, 11, t3);
            Curve25519Arithmetic.multiply(t3, t1, t3);
            Curve25519Arithmetic.squareN(t3, 120, t1);
            Curve25519Arithmetic.multiply(t1, t2, t1);
            // After this square t1 holds the candidate; t2 then receives its square, which is
            // compared with x1.
            Curve25519Arithmetic.square(t1, t1);
            Curve25519Arithmetic.square(t1, t2);
            if (Uint256.equal(x1, t2)) {
                return new Curve25519Element(t1);
            }
            // The first candidate squared to something other than x1, so it is scaled by CONSTANTS
            // and tested once more.
            Curve25519Arithmetic.multiply(t1, CONSTANTS, t1);
            Curve25519Arithmetic.square(t1, t2);
            if (Uint256.equal(x1, t2)) {
                return new Curve25519Element(t1);
            }
            // Null means neither candidate squared back to x1, so callers must check for it.
            return null;
        }
        return this;
    }
    
    @Override
    public boolean isOne() {
        return Uint256.isOne(this.words);
    }
    
    @Override
    public boolean isZero() {
        return Uint256.isZero(this.words);
    }
    
    @Override
    public boolean equals(final Object o) {
        // Compares values through Uint256.equal, so two instances holding separate arrays with the
        // same words are equal.
        return o == this || (o instanceof Curve25519Element && Uint256.equal(this.words, ((Curve25519Element)o).words));
    }
    
    @Override
    public int hashCode() {
        // XORs the fixed hash of Q with a hash of the 8 words, so equal elements always get equal
        // hashes.
        return Curve25519Element.Q.hashCode() ^ IntArrays.hashCode(this.words, 0, 8);
    }
    
    @Override
    public BigInteger toBigInteger() {
        return Uint256.toBigInteger(this.words);
    }
    
    @Override
    public int getFieldSize() {
        // Bit length of the modulus Q, the same for every element whatever its value.
        return Curve25519Element.Q.bitLength();
    }
    
    @Override
    public FieldElement subtract(final FieldElement other) {
        final int[] result = Uint256.create();
        Curve25519Arithmetic.subtract(this.words, ((Curve25519Element)other).words, result);
        return new Curve25519Element(result);
    }
}
