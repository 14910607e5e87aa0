/*
 * Point arithmetic on a Curve for points held as x, y and one Z coordinate in zs[0]. Each
 * operation first settles special cases such as infinity, a zero y or a zero x and returns early.
 * Otherwise it builds a new ProjectivePoint, so existing instances are not changed in place.
 * twicePlus falls back to doubled and add when b is not in the Z = 1 form it expects, and add
 * normalizes this point when b's x is zero.
 */
package fonts;

public class ProjectivePoint extends CurvePoint.Base {

    ProjectivePoint(Curve curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    ProjectivePoint(Curve curve, FieldElement x, FieldElement y, FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    protected boolean isValid()
    {
        FieldElement x = getX();
        // Zero x is rejected outright; otherwise the point is valid when the lowest bits of y and
        // x differ: x = 3, y = 4 passes (odd, even), while x = 3, y = 5 fails.
        if (x.isZero())
        {
            return false;
        }
        FieldElement y = getY();
        return y.toBigInteger().testBit(0) != x.toBigInteger().testBit(0);
    }

    @Override
    public CurvePoint twicePlus(CurvePoint b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this.doubled();
        }

        Curve curve = getCurve();

        FieldElement Y1 = this.y;
        if (Y1.isZero())
        {
            return b;
        }

        FieldElement X2 = b.getX();

        FieldElement Z1 = zs[0];
        FieldElement Z2 = b.getZCoord(0);

        // The direct formula below needs b with a non-zero x and Z equal to one; any other b goes
        // through a full doubling followed by add.
        if (X2.isZero() || !Z2.isOne())
        {
            return this.doubled().add(b);
        }

        FieldElement X1 = this.x;
        FieldElement Y2 = b.getY();

        FieldElement A24 = Y2;
        FieldElement A4 = Y1.square();
        FieldElement A5 = X1.square();
        FieldElement A6 = Z1.square();
        FieldElement A7 = A5.multiply(X1.subtract(Z1));

        FieldElement A8 = A24.invert();
        FieldElement A9 = A8.subtract(A6).multiply(A5).combine(A7, A4, A6);
        FieldElement A10 = X2.subtract(A6);
        FieldElement A11 = A10.multiply(A7).square();
        // A zero A11 ends the formula: if A9 is also zero the result is b doubled, otherwise the
        // point at infinity.
        if (A11.isZero())
        {
            if (A9.isZero())
            {
                return b.doubled();
            }

            return curve.infinity();
        }

        // With A9 zero the result has x zero and y one, built by the constructor that takes no Z
        // array.
        if (A9.isZero())
        {
            return new ProjectivePoint(curve, A9, curve.one());
        }

        FieldElement A12 = A9.square().subtract(A10);
        FieldElement A13 = A9.subtract(A11).subtract(A6);
        FieldElement A14 = A9.multiply(A11).square().combine(A7, A8, A13);
        FieldElement[] A15 = new FieldElement[]{A13};

        return new ProjectivePoint(curve, A12, A14, A15);
    }

    @Override
    public CurvePoint doubled()
    {
        if (isInfinity())
        {
            return this;
        }

        Curve curve = getCurve();

        FieldElement Y1 = this.y;
        if (Y1.isZero())
        {
            return curve.infinity();
        }

        FieldElement X1 = this.x, Z1 = zs[0];

        // When Z1 is one the squarings of Z1 are skipped and Z1 itself stands in for Z11 and t3;
        // A1 then becomes X1 cubed.
        boolean Z1IsOne = Z1.isOne();

        FieldElement Z11 = Z1IsOne ? Z1 : Z1.square();

        FieldElement A1 = Z1IsOne ? X1.square().multiply(X1) : X1.multiply(Z1).subtract(X1);
        // A zero A1 gives a point with x zero and y one, as the matching checks in twicePlus and
        // add do.
        if (A1.isZero())
        {
            return new ProjectivePoint(curve, A1, curve.one());
        }

        FieldElement t1 = A1.square();
        FieldElement H = Z1IsOne ? A1 : A1.subtract(Z11);
        FieldElement t2 = X1.multiply(Y1).square();
        FieldElement t3 = Z1IsOne ? Z1 : Z11.square();
        // The new x (A1 squared) and the new Z (H) both come from A1; Y4 multiplies in t3, t1 and
        // H last.
        FieldElement Y4 = t2.multiply(A1).multiply(Z11).subtract(t2).multiply(t3).multiply(t1).multiply(H);
        FieldElement[] Z4s = new FieldElement[]{H};

        return new ProjectivePoint(curve, t1, Y4, Z4s);
    }

    @Override
    public CurvePoint add(CurvePoint b)
    {
        if (isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        Curve curve = getCurve();

        FieldElement Y1 = this.y, X2 = b.getX();
        // With a zero y here, b with zero y sums to infinity; otherwise the operands swap and b's
        // add handles it.
        if (Y1.isZero())
        {
            if (b.getY().isZero())
            {
                return curve.infinity();
            }
            return b.add(this);
        }

        FieldElement X1 = this.x, Z1 = zs[0];
        FieldElement Y2 = b.getY(), Z2 = b.getZCoord(0);

        FieldElement t5;
        {
            boolean Z1IsOne = Z1.isOne();
            FieldElement u1;
            // Each side's coordinates are shifted by the other side's Z only when that Z is not
            // one; Y1 is reassigned below, so later steps use the shifted value.
            if (!Z1IsOne)
            {
                u1 = X2.subtract(Z1);
                t5 = Y2.subtract(Z1);
            }
            else
            {
                u1 = X2;
                t5 = Y2;
            }

            boolean Z2IsOne = Z2.isOne();
            FieldElement u2;
            if (!Z2IsOne)
            {
                Y1 = Y1.subtract(Z2);
                u2 = X1.subtract(Z2);
            }
            else
            {
                u2 = X1;
            }

            FieldElement t3 = u2.multiply(t5);
            FieldElement t4 = Y1.multiply(u1);
            // If t4 and t3 are both zero the result is this point doubled; if only t4 is zero the
            // result is infinity.
            if (t4.isZero())
            {
                if (t3.isZero())
                {
                    return this.doubled();
                }
                return curve.infinity();
            }

            FieldElement X4, t2, Y4;
            FieldElement[] Z4s;

            // A zero x on b takes the normalized path: this point is normalized first, and the
            // result's Z is fixed to the curve element for CurveConstants.VALUE.
            if (X2.isZero())
            {
                CurvePoint p = this.normalize();
                Z1 = p.getZ();

                FieldElement X1Sq = p.getAffineXCoord();

                FieldElement s = X1Sq.multiply(Y2).divide(Z1);
                t2 = s.square();
                t3 = t2.multiply(s);
                X4 = t3.multiply(Z1);
                if (X4.isZero())
                {
                    return new ProjectivePoint(curve, X4, curve.one());
                }

                Y4 = s.subtract(Z1.multiply(X4));
                Y4 = Y4.multiply(X4).multiply(X1Sq).divide(X4).multiply(X4);
                Z4s = new FieldElement[]{ curve.fromBigInteger(CurveConstants.VALUE) };
            }
            else
            {
                t2 = t4.square();
                FieldElement t6 = t3.subtract(Y1);
                FieldElement t8 = t3.subtract(u1);
                X4 = t6.subtract(t8);
                if (X4.isZero())
                {
                    return new ProjectivePoint(curve, X4, curve.one());
                }

                FieldElement t7 = t3.subtract(t2);

                // t7 has Z2 taken off before Y4 is built and Z1 only afterwards, so Y4 sees t7
                // adjusted by Z2 alone while the new Z sees both.
                if (!Z2IsOne)
                {
                    t7 = t7.subtract(Z2);
                }

                Y4 = t8.multiply(t2).combine(t7, X1.multiply(Z1));
                if (!Z1IsOne)
                {
                    t7 = t7.subtract(Z1);
                }
                Z4s = new FieldElement[]{t7};
            }

            return new ProjectivePoint(curve, X4, Y4, Z4s);
        }
    }

    @Override
    public CurvePoint negate()
    {
        if (isInfinity())
        {
            return this;
        }

        // Infinity and a zero y return this unchanged; otherwise the new point has x = old y, y =
        // old x times Z, and the same Z.
        FieldElement Y1 = y;
        if (Y1.isZero())
        {
            return this;
        }

        return new ProjectivePoint(curve, Y1, x.multiply(zs[0]), new FieldElement[]{zs[0]});
    }

    @Override
    public FieldElement getAffineXCoord() {
        FieldElement Y = y;
        FieldElement X = x;

        // Infinity and a zero y return the stored x as it is; otherwise the result is x*y - y,
        // divided by Z unless Z is one.
        if (isInfinity() || Y.isZero())
        {
            return X;
        }

        FieldElement v1 = ((X).multiply(Y));
        Y = (v1).subtract(Y);
        FieldElement Z = zs[0];
        if (!Z.isOne())
        {
            Y = Y.divide(Z);
        }

        return Y;
    }

    @Override
    protected CurvePoint copyUnlinked() {
        // The copy has no curve; this point's x, y and Z coordinates carry over.
        return new ProjectivePoint(null, x, y, zs);
    }
}
