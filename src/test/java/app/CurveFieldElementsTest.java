package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Binary283FieldElement;
import common.BinaryField409Element;

import java.math.BigInteger;
import java.util.function.Function;

import org.bouncycastle.asn1.sec.SECNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

/** The field elements of the SEC 2 curves, checked on each curve's own domain parameters (SEC 2, version 1.0). */
public class CurveFieldElementsTest {
    private static ECFieldElement[] generatorAndCoefficients(String curve, Function<BigInteger, ECFieldElement> element) {
        X9ECParameters params = SECNamedCurves.getByName(curve);
        ECPoint g = params.getG().normalize();
        return new ECFieldElement[] {element.apply(g.getAffineXCoord().toBigInteger()), element.apply(g.getAffineYCoord().toBigInteger()),
                element.apply(params.getCurve().getA().toBigInteger()), element.apply(params.getCurve().getB().toBigInteger())};
    }

    /** y^2 = x^3 + ax + b at the generator; the root of the right side is y or -y; x times its inverse is one. */
    private static void checkPrime(String curve, Function<BigInteger, ECFieldElement> element) {
        ECFieldElement[] v = generatorAndCoefficients(curve, element);
        ECFieldElement x = v[0], y = v[1];
        ECFieldElement rhs = x.square().add(v[2]).multiply(x).add(v[3]);
        assertEquals(curve, rhs, y.square());
        ECFieldElement root = rhs.sqrt();
        assertTrue(curve, root.equals(y) || root.equals(y.negate()));
        assertTrue(curve, x.multiply(x.invert()).isOne());
        assertEquals(curve, x.subtract(y).add(y), x);
    }

    /**
     * y^2 + xy = x^3 + ax^2 + b at the generator; with z = y/x that is z^2 + z = x + a + b/x^2, whose right side has
     * trace zero and whose half-trace is z or z + 1.
     */
    private static void checkBinary(String curve, Function<BigInteger, ECFieldElement> element) {
        ECFieldElement[] v = generatorAndCoefficients(curve, element);
        ECFieldElement x = v[0], y = v[1], a = v[2], b = v[3];
        assertEquals(curve, x.square().multiply(x.add(a)).add(b), y.square().add(x.multiply(y)));
        ECFieldElement c = x.add(a).add(b.divide(x.square()));
        assertEquals(curve, 0, ((ECFieldElement.AbstractF2m) c).trace());
        ECFieldElement z = ((ECFieldElement.AbstractF2m) c).halfTrace();
        assertEquals(curve, c, z.square().add(z));
        ECFieldElement z1 = y.divide(x);
        assertTrue(curve, z.equals(z1) || z.addOne().equals(z1));
        assertEquals(curve, x, x.square().sqrt());
    }

    @Test
    public void elementsSatisfyTheCurveEquationsAtTheSec2Generators() {
        checkPrime("secp160r1", SecP160R1FieldElement::new);
        checkPrime("secp160r2", SecP160R2FieldElement::new);
        checkBinary("sect283r1", Binary283FieldElement::new);
        checkBinary("sect283k1", Binary283FieldElement::new);
        checkBinary("sect409r1", BinaryField409Element::new);
        checkBinary("sect409k1", BinaryField409Element::new);
    }
}
