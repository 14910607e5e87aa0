/*
 * Compares FixedPointCombMultiplier on secp256r1 with BouncyCastle's own point multiplication. It
 * then checks two edge cases: multiplying by the group order, and a scalar wider than the order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

import java.math.BigInteger;

public class FixedPointCombMultiplierTest {
    /**
     * The curve parameters are loaded once and shared by both tests.
     */
    private static final X9ECParameters P256 = CustomNamedCurves.getByName("secp256r1");

    /** The comb multiple of the SEC 2 generator is BouncyCastle's own; the order's multiple is the point at infinity. */
    @Test
    public void multipliesTheGeneratorOfANamedCurve() {
        ECPoint g = P256.getG();
        BigInteger k = new BigInteger("7e3a1f0c5b9d2e8f4a6c1b3d5e7f9a0b2c4d6e8f1a3b5c7d9e0f2a4b6c8d0e1f", 16);
        FixedPointCombMultiplier multiplier = new FixedPointCombMultiplier();

        // Both results are normalized to affine form before comparing. The same point can have
        // different projective coordinates.
        assertEquals(g.multiply(k).normalize(), multiplier.multiply(g, k).normalize());
        assertEquals(g.twice().normalize(), multiplier.multiply(g, BigInteger.valueOf(2)).normalize());
        // n·G is the group identity, so the comb result must be the point at infinity.
        assertTrue(multiplier.multiply(g, P256.getN()).isInfinity());
    }

    @Test(expected = IllegalStateException.class)
    public void refusesAScalarLongerThanTheOrder() {
        // 1 shifted left by 300 has 301 bits, which is more than the 256-bit order, so the
        // multiplier must throw.
        new FixedPointCombMultiplier().multiply(P256.getG(), BigInteger.ONE.shiftLeft(300));
    }
}
