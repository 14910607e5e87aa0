/*
 * Implements point arithmetic on a prime-field curve in Jacobian coordinates, where the affine
 * point is (X/Z², Y/Z³) and the single z coordinate sits in zs[0]. complement doubles a point and
 * add sums two points, while twicePlus and simplify build 2P+Q and 3P from those two. All
 * arithmetic runs on raw int-word arrays through PrimeFieldMath and reuses scratch buffers. A Z
 * equal to one skips the multiplications it would cancel.
 */
package o;

public class JacobianPoint extends CurvePoint.PrimePoint {
    JacobianPoint(Curve curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    JacobianPoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zCoords) {
        super(curve, x, y, zCoords);
    }

    @Override
    public CurvePoint twicePlus(CurvePoint point) {
        // Adding a point to its own double gives 3P, which simplify computes.
        if (this == point) {
            return simplify();
        }
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return complement();
        }
        // A point with Y zero doubles to infinity, so 2P+Q is just Q.
        return this.y.isZero() ? point : complement().add(point);
    }

    @Override
    public CurvePoint simplify() {
        // For infinity or a Y-zero point, 2P is infinity, so 3P = 2P + P equals P and this point
        // is returned unchanged.
        if (isInfinity() || this.y.isZero()) {
            return this;
        }
        return complement().add(this);
    }

    @Override
    public CurvePoint complement() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        PrimeFieldElement y1 = (PrimeFieldElement) this.y;
        if (y1.isZero()) {
            // Y zero means a vertical tangent, so the double is the point at infinity.
            return curve.getInfinity();
        }
        PrimeFieldElement x1 = (PrimeFieldElement) this.x;
        PrimeFieldElement z1 = (PrimeFieldElement) this.zs[0];
        int[] t1 = WordArithmetic.create();
        int[] t2 = WordArithmetic.create();
        int[] y1Squared = WordArithmetic.create();
        PrimeFieldMath.square(y1.value, y1Squared);
        int[] t3 = WordArithmetic.create();
        PrimeFieldMath.square(y1Squared, t3);
        boolean z1IsOne = z1.isOne();
        // With Z1 one, Z1² is also one, so Z1's own words serve as Z1² and a squaring is saved.
        int[] z1Squared = z1.value;
        if (!z1IsOne) {
            PrimeFieldMath.square(z1.value, t2);
            z1Squared = t2;
        }
        // M = 3(X1 - Z1²)(X1 + Z1²) = 3X1² - 3Z1⁴. addBothTo adds t2 twice onto itself, and
        // reduce32 folds the carry word back into the field.
        PrimeFieldMath.subtract(x1.value, z1Squared, t1);
        PrimeFieldMath.add(x1.value, z1Squared, t2);
        PrimeFieldMath.multiply(t2, t1, t2);
        PrimeFieldMath.reduce32(WordArithmetic.addBothTo(t2, t2, t2), t2);
        // S = 4·X1·Y1², by multiplying and then shifting up two bits.
        PrimeFieldMath.multiply(y1Squared, x1.value, y1Squared);
        PrimeFieldMath.reduce32(WordShifts.shiftUpBits(4, y1Squared, 2, 0), y1Squared);
        // t1 = 8·Y1⁴ by a three-bit shift. After this, t3 is free and becomes X3's storage.
        PrimeFieldMath.reduce32(WordShifts.shiftUpBitsTo(4, t3, 3, 0, t1), t1);
        PrimeFieldElement x3 = new PrimeFieldElement(t3);
        // X3 = M² - 2S, done by subtracting S twice.
        PrimeFieldMath.square(t2, x3.value);
        PrimeFieldMath.subtract(x3.value, y1Squared, x3.value);
        PrimeFieldMath.subtract(x3.value, y1Squared, x3.value);
        PrimeFieldElement y3 = new PrimeFieldElement(y1Squared);
        // Y3 = M(S - X3) - 8Y1⁴, written over S's buffer after X3 has read it.
        PrimeFieldMath.subtract(y1Squared, x3.value, y3.value);
        PrimeFieldMath.multiply(y3.value, t2, y3.value);
        PrimeFieldMath.subtract(y3.value, t1, y3.value);
        // Z3 = 2·Y1·Z1 reuses t2, so it must come after M's last use above.
        PrimeFieldElement z3 = new PrimeFieldElement(t2);
        PrimeFieldMath.twice(y1.value, z3.value);
        if (!z1.isOne()) {
            PrimeFieldMath.multiply(z3.value, z1.value, z3.value);
        }
        return new JacobianPoint(curve, x3, y3, new FieldElement[]{z3});
    }

    @Override
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }
        // Only Y changes sign; x and the z array are passed on as the same objects.
        return new JacobianPoint(this.curve, this.x, this.y.negate(), this.zs);
    }

    @Override
    protected CurvePoint detach() {
        // Built from the affine coordinates with a null curve, using the constructor without z
        // coordinates.
        return new JacobianPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public CurvePoint add(CurvePoint point) {
        int[] u2;
        int[] s2;
        int[] u1;
        int[] s1;
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return this;
        }
        if (this == point) {
            return complement();
        }
        Curve curve = getCurve();
        PrimeFieldElement x1 = (PrimeFieldElement) this.x;
        PrimeFieldElement y1 = (PrimeFieldElement) this.y;
        PrimeFieldElement x2 = (PrimeFieldElement) point.getRawXCoord();
        PrimeFieldElement y2 = (PrimeFieldElement) point.getRawYCoord();
        PrimeFieldElement z1 = (PrimeFieldElement) this.zs[0];
        PrimeFieldElement z2 = (PrimeFieldElement) point.getZCoord(0);
        int[] ext = WordArithmetic.createExt();
        int[] t2 = WordArithmetic.create();
        int[] t3 = WordArithmetic.create();
        int[] t4 = WordArithmetic.create();
        boolean z1IsOne = z1.isOne();
        // U2 = X2·Z1² and S2 = Y2·Z1³ bring the other point onto this point's Z; with Z1 one they
        // are just X2 and Y2.
        if (z1IsOne) {
            u2 = x2.value;
            s2 = y2.value;
        } else {
            PrimeFieldMath.square(z1.value, t3);
            PrimeFieldMath.multiply(t3, x2.value, t2);
            PrimeFieldMath.multiply(t3, z1.value, t3);
            PrimeFieldMath.multiply(t3, y2.value, t3);
            u2 = t2;
            s2 = t3;
        }
        // U1 = X1·Z2² and S1 = Y1·Z2³. U1 lives in the wide ext buffer, which is overwritten only
        // after U1's last read.
        if (z2.isOne()) {
            u1 = x1.value;
            s1 = y1.value;
        } else {
            PrimeFieldMath.square(z2.value, t4);
            PrimeFieldMath.multiply(t4, x1.value, ext);
            PrimeFieldMath.multiply(t4, z2.value, t4);
            PrimeFieldMath.multiply(t4, y1.value, t4);
            u1 = ext;
            s1 = t4;
        }
        int[] h = WordArithmetic.create();
        // H = U1 - U2, and r = S1 - S2 goes into t2.
        PrimeFieldMath.subtract(u1, u2, h);
        PrimeFieldMath.subtract(s1, s2, t2);
        // Equal x with equal y means the same point, so it is doubled. Equal x with different y
        // means the points are negatives and sum to infinity.
        if (WordArithmetic.isZero(h)) {
            if (WordArithmetic.isZero(t2)) {
                return complement();
            }
            return curve.getInfinity();
        }
        PrimeFieldMath.square(h, t3);
        int[] g = WordArithmetic.create();
        PrimeFieldMath.multiply(t3, h, g);
        // V = U1·H² replaces H² in t3 after H³ has been taken from it.
        PrimeFieldMath.multiply(t3, u1, t3);
        PrimeFieldMath.negate(g, g);
        // Keeps the unreduced product -S1·H³ in ext so the Y3 product can be added before a single
        // reduction.
        WordArithmetic.mul(s1, g, ext);
        // g = 2V - H³, so X3 = r² - g = r² + H³ - 2V.
        PrimeFieldMath.reduce32(WordArithmetic.addBothTo(t3, t3, g), g);
        PrimeFieldElement x3 = new PrimeFieldElement(t4);
        PrimeFieldMath.square(t2, x3.value);
        PrimeFieldMath.subtract(x3.value, g, x3.value);
        PrimeFieldElement y3 = new PrimeFieldElement(g);
        // Y3 = r(V - X3) - S1·H³, reduced once from ext.
        PrimeFieldMath.subtract(t3, x3.value, y3.value);
        PrimeFieldMath.multiplyAddToExt(y3.value, t2, ext);
        PrimeFieldMath.reduce(ext, y3.value);
        // Z3 = H·Z1·Z2, skipping any factor equal to one.
        PrimeFieldElement z3 = new PrimeFieldElement(h);
        if (!z1.isOne()) {
            PrimeFieldMath.multiply(z3.value, z1.value, z3.value);
        }
        if (!z2.isOne()) {
            PrimeFieldMath.multiply(z3.value, z2.value, z3.value);
        }
        return new JacobianPoint(curve, x3, y3, new FieldElement[]{z3});
    }
}
