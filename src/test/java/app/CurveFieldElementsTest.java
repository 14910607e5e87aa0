/*
 * Checks elliptic-curve field arithmetic against Bouncy Castle's named-curve parameters. Each case
 * loads a curve, normalises its generator and feeds the affine coordinates and coefficients into
 * the element type or word-array routines under test. Prime fields must satisfy y^2 = x^3 + ax + b
 * and binary fields y^2 + xy = x^3 + ax^2 + b, and both must pass inverse, square-root and
 * round-trip identities. checkPrime and checkBinary share generatorAndCoefficients, which builds
 * elements through a constructor reference. The SM2 and sect409r1 cases call the static int[] and
 * long[] routines directly and compare words.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Binary283FieldElement;
import common.BinaryField409Element;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.function.Function;

import o.BinaryFieldMath;
import o.FieldMath;
import o.SecT233FieldElement;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.raw.Nat256;
import org.junit.Test;

/** The field elements of the SEC 2 curves, checked on each curve's own domain parameters (SEC 2, version 1.0). */
public class CurveFieldElementsTest {
    /**
     * Returns x, y, a and b in that order; the function turns each BigInteger into the element
     * type being tested.
     */
    private static ECFieldElement[] generatorAndCoefficients(String curve, Function<BigInteger, ECFieldElement> element) {
        X9ECParameters params = SECNamedCurves.getByName(curve);
        // Bouncy Castle only gives affine coordinates for a normalised point, so normalize() must
        // come before reading them.
        ECPoint g = params.getG().normalize();
        return new ECFieldElement[] {element.apply(g.getAffineXCoord().toBigInteger()), element.apply(g.getAffineYCoord().toBigInteger()),
                element.apply(params.getCurve().getA().toBigInteger()), element.apply(params.getCurve().getB().toBigInteger())};
    }

    /** y^2 = x^3 + ax + b at the generator; the root of the right side is y or -y; x times its inverse is one. */
    private static void checkPrime(String curve, Function<BigInteger, ECFieldElement> element) {
        ECFieldElement[] v = generatorAndCoefficients(curve, element);
        ECFieldElement x = v[0], y = v[1];
        // Computed as (x^2 + a)·x + b, which expands to x^3 + ax + b.
        ECFieldElement rhs = x.square().add(v[2]).multiply(x).add(v[3]);
        assertEquals(curve, rhs, y.square());
        ECFieldElement root = rhs.sqrt();
        // A square root is defined only up to sign, so either y or -y is accepted.
        assertTrue(curve, root.equals(y) || root.equals(y.negate()));
        assertTrue(curve, x.multiply(x.invert()).isOne());
        // Subtracting y and adding it back must return x exactly, reductions included.
        assertEquals(curve, x.subtract(y).add(y), x);
    }

    /**
     * y^2 + xy = x^3 + ax^2 + b at the generator; with z = y/x that is z^2 + z = x + a + b/x^2, whose right side has
     * trace zero and whose half-trace is z or z + 1.
     */
    private static void checkBinary(String curve, Function<BigInteger, ECFieldElement> element) {
        ECFieldElement[] v = generatorAndCoefficients(curve, element);
        ECFieldElement x = v[0], y = v[1], a = v[2], b = v[3];
        // The right side x^2(x + a) + b expands to x^3 + ax^2 + b.
        assertEquals(curve, x.square().multiply(x.add(a)).add(b), y.square().add(x.multiply(y)));
        // Dividing the curve equation by x^2 and putting z = y/x gives z^2 + z = x + a + b/x^2,
        // whose right side is c.
        ECFieldElement c = x.add(a).add(b.divide(x.square()));
        // z^2 + z = c has a solution only when the trace of c is zero, and z = y/x is such a
        // solution.
        assertEquals(curve, 0, ((ECFieldElement.AbstractF2m) c).trace());
        // With the odd extension degrees used here (233, 283 and 409), the half-trace of c solves
        // z^2 + z = c.
        ECFieldElement z = ((ECFieldElement.AbstractF2m) c).halfTrace();
        assertEquals(curve, c, z.square().add(z));
        ECFieldElement z1 = y.divide(x);
        // In characteristic two, (z + 1)^2 + (z + 1) = z^2 + z, so the half-trace may give either
        // root.
        assertTrue(curve, z.equals(z1) || z.addOne().equals(z1));
        // Squaring is one-to-one in characteristic two, so the square root of x^2 is x itself.
        assertEquals(curve, x, x.square().sqrt());
        // squarePlusProduct(x, y) called on y gives y^2 + x·y, the curve's left side.
        assertEquals(curve, y.square().add(x.multiply(y)), y.squarePlusProduct(x, y));
        // multiplyPlusProduct(y, a, b) called on x gives x·y + a·b.
        assertEquals(curve, x.multiply(y).add(a.multiply(b)), x.multiplyPlusProduct(y, a, b));
        assertEquals(curve, x.square().square(), x.squarePow(2));
    }

    @Test
    public void elementsSatisfyTheCurveEquationsAtTheSec2Generators() {
        // Prime-field classes go through checkPrime and binary-field classes through checkBinary;
        // each must reduce modulo its own named curve's field.
        checkPrime("secp160r1", SecP160R1FieldElement::new);
        checkPrime("secp160r2", SecP160R2FieldElement::new);
        checkBinary("sect233r1", SecT233FieldElement::new);
        checkBinary("sect283r1", Binary283FieldElement::new);
        checkBinary("sect409r1", BinaryField409Element::new);
    }

    /** GM/T 0003 (SM2): the generator satisfies y^2 = x^3 + ax + b in the SM2 prime field's word arithmetic (o.FieldMath). */
    @Test
    public void sm2FieldArithmeticSatisfiesTheCurveEquationAtTheGenerator() {
        X9ECParameters params = GMNamedCurves.getByName("sm2p256v1");
        ECPoint g = params.getG().normalize();
        // Each coordinate becomes eight 32-bit words (256 bits), matching the int[8] work arrays.
        int[] x = FieldMath.fromBigInteger(g.getAffineXCoord().toBigInteger());
        int[] y = FieldMath.fromBigInteger(g.getAffineYCoord().toBigInteger());
        int[] lhs = new int[8], rhs = new int[8], t = new int[8];
        // copyReduce acts as squaring here: lhs becomes y^2 and rhs starts as x^2, so rhs ends as
        // (x^2 + a)·x + b.
        FieldMath.copyReduce(y, lhs);
        FieldMath.copyReduce(x, rhs);
        FieldMath.add(rhs, FieldMath.fromBigInteger(params.getCurve().getA().toBigInteger()), rhs);
        FieldMath.multiply(rhs, x, rhs);
        FieldMath.add(rhs, FieldMath.fromBigInteger(params.getCurve().getB().toBigInteger()), rhs);
        // Word-for-word equality needs both sides fully reduced below the prime.
        assertArrayEquals(lhs, rhs);

        FieldMath.invert(x, t);
        FieldMath.multiply(t, x, t);
        // The product, read as an unsigned 256-bit number, must be exactly one.
        assertEquals(BigInteger.ONE, Nat256.toBigInteger(t));
        FieldMath.subtract(x, y, t);
        FieldMath.add(t, y, t);
        // x came from a coordinate already below the prime, so the round trip must reproduce its
        // words unchanged.
        assertArrayEquals(x, t);
        FieldMath.negate(y, t);
        FieldMath.add(t, y, t);
        // isZero reports zero as -1, an all-ones mask, not as 1.
        assertEquals(-1, FieldMath.isZero(t));

        // Doubling, adding one and repeated squaring agree with the plain operations.
        int[] u = new int[8];
        FieldMath.multiplySmall(y, t);
        FieldMath.add(y, y, u);
        assertArrayEquals(u, t);
        FieldMath.reduce(y, t);
        FieldMath.add(y, FieldMath.fromBigInteger(BigInteger.ONE), u);
        assertArrayEquals(u, t);
        // reduceN(x, 2) must match two successive copyReduce squarings, that is x^4.
        FieldMath.reduceN(x, 2, t);
        FieldMath.copyReduce(x, u);
        FieldMath.copyReduce(u, u);
        assertArrayEquals(u, t);
    }

    /** SEC 2 sect409r1: the generator satisfies y^2 + xy = x^3 + ax^2 + b in the 409-bit binary field's word arithmetic. */
    @Test
    public void binary409ArithmeticSatisfiesTheCurveEquationAtTheGenerator() {
        X9ECParameters params = SECNamedCurves.getByName("sect409r1");
        ECPoint g = params.getG().normalize();
        // Seven 64-bit words hold 448 bits, enough for the 409-bit field.
        long[] x = BinaryFieldMath.fromBigInteger(g.getAffineXCoord().toBigInteger());
        long[] y = BinaryFieldMath.fromBigInteger(g.getAffineYCoord().toBigInteger());
        long[] lhs = new long[7], rhs = new long[7], t = new long[7];
        BinaryFieldMath.square(y, lhs);
        BinaryFieldMath.multiply(x, y, t);
        // Addition in a binary field is bitwise XOR, so lhs becomes y^2 + xy.
        BinaryFieldMath.addReduced(lhs, t, lhs);
        BinaryFieldMath.addReduced(x, BinaryFieldMath.fromBigInteger(params.getCurve().getA().toBigInteger()), rhs);
        BinaryFieldMath.square(x, t);
        // rhs becomes (x + a)·x^2.
        BinaryFieldMath.multiply(rhs, t, rhs);
        BinaryFieldMath.addReduced(rhs, BinaryFieldMath.fromBigInteger(params.getCurve().getB().toBigInteger()), rhs);
        assertArrayEquals(lhs, rhs);

        BinaryFieldMath.invert(x, t);
        BinaryFieldMath.multiply(t, x, t);
        assertArrayEquals(BinaryFieldMath.fromBigInteger(BigInteger.ONE), t);
        BinaryFieldMath.square(x, t);
        BinaryFieldMath.compress(t, t);
        // compress undoes the squaring, so here it acts as the square root.
        assertArrayEquals(x, t);
        // Two repeated squarings give x^4, which is checked against two single squarings.
        BinaryFieldMath.squareRepeated(x, 2, t);
        long[] u = new long[7];
        BinaryFieldMath.square(x, u);
        BinaryFieldMath.square(u, u);
        assertArrayEquals(u, t);

        // z = y/x solves z^2 + z = c; the half-trace of c is z or z + 1.
        long[] z = new long[7], c = new long[7];
        // Here c is built from z = y·x^-1 instead of from x + a + b/x^2 as in checkBinary; on the
        // curve both give the same value.
        BinaryFieldMath.invert(x, z);
        BinaryFieldMath.multiply(z, y, z);
        BinaryFieldMath.square(z, c);
        BinaryFieldMath.addReduced(c, z, c);
        BinaryFieldMath.halfTrace(c, t);
        BinaryFieldMath.addOne(z, u);
        assertTrue(Arrays.equals(z, t) || Arrays.equals(u, t));
    }
}
