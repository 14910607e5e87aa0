/*
 * Multiplies a point on a binary curve by a scalar using a width-4 tau-adic non-adjacent form.
 * multiplyScalar reads the field degree and coefficient a, derives mu and reduces the scalar to a
 * TauElement; multiplyWithTable turns that into digits using the alpha table matching a.
 * evaluateNaf then adds odd multiples or their negatives while applying tau between digits. The
 * odd multiples are kept by the curve under the point and a fixed key, so later calls with the
 * same point reuse them.
 */
package common;

import java.math.BigInteger;

public class TauAdicMultiplier extends BasePointMultiplier
{
    private static CurvePoint.BinaryPoint multiplyWithTable(CurvePoint.BinaryPoint
    point, TauElement reducedScalar, byte a, byte mu)
    {
        // Coefficient a selects the alpha table; any nonzero a takes alphaA1.
        TauElement alphas[];
        if (a == 0)
        {
            alphas = TauAdicNaf.alphaA0;
        } else
        {
            alphas = TauAdicNaf.alphaA1;
        }
        BigInteger tw = TauAdicNaf.computeTw(mu, 4);
        // The width 4 and the value 16, which is 2 to that width, must agree.
        byte naf[] = TauAdicNaf.toWindowedNaf(mu, reducedScalar, (byte)4, BigInteger.valueOf(16L), tw, alphas);
        return evaluateNaf(point, naf);
    }

    private static CurvePoint.BinaryPoint evaluateNaf(final CurvePoint.BinaryPoint
    point, byte naf[])
    {
        final EllipticCurve curve = (EllipticCurve.BinaryCurve)point.getCurve();
        final byte a = curve.getA().toBigInteger().byteValue();
        // The precomputed odd multiples are cached on the curve under this key
        TauNafPrecomputation precomputation = (TauNafPrecomputation)curve.precompute(point, "bc_wtnaf", new PrecomputationCallback() {

            @Override
            public PrecomputationInfo compute(PrecomputationInfo existing)
            {
                if (existing instanceof TauNafPrecomputation)
                {
                    return existing;
                } else
                {
                    TauNafPrecomputation created = new TauNafPrecomputation();
                    created.setPoints(TauAdicNaf.precomputePoints(point, a));
                    return created;
                }
            }

        });
        int i = 0;
        CurvePoint.BinaryPoint points[] = precomputation.getPoints();
        // Negatives are rebuilt on each call, so a negative digit is served by lookup just like a
        // positive one.
        CurvePoint.BinaryPoint negatedPoints[] = new CurvePoint.BinaryPoint[points.length];
        for (i = 0; i < points.length; i++)
        {
            negatedPoints[i] = (CurvePoint.BinaryPoint)points[i].negate();
        }

        CurvePoint.BinaryPoint result = (CurvePoint.BinaryPoint)point.getCurve().getInfinity();
        // Walk the digits from the most significant end; runs of zeros become a single tau power
        i = 0;
        int k = naf.length - 1;
        do
        {
            if (k < 0)
            {
                break;
            }
            // i counts digits since the last addition, including this one, so the running sum is
            // shifted by tau^i before the next addend. For digits [1, 0, -3] from least
            // significant, this gives tau^2 times minus P[1], plus P[0].
            i++;
            byte digit = naf[k];
            if (digit != 0)
            {
                if (digit > 0)
                {
                    // Digits are odd, so digit>>>1 turns 5 into index 2; for -3 the negated table
                    // is read at index 1.
                    CurvePoint.BinaryPoint addend = points[digit >>> 1];
                    result = (CurvePoint.BinaryPoint)result.timesTau(i).add(addend);
                } else
                {
                    CurvePoint.BinaryPoint negatedAddend = negatedPoints[-digit >>> 1];
                    result = (CurvePoint.BinaryPoint)result.timesTau(i).add(negatedAddend);
                }
                i = 0;
            }
            k--;
        } while (true);
        // Trailing zero digits have not been applied yet, so their tau powers are applied here.
        if (i > 0)
        {
            result = result.timesTau(i);
        }
        return result;
    }

    @Override
    protected CurvePoint multiplyScalar(CurvePoint point, BigInteger scalar)
    {
        // Only binary-field points are accepted; any other point type fails before curve data is
        // read.
        if (!(point instanceof CurvePoint.BinaryPoint))
        {
            throw new IllegalArgumentException("Only ECPoint.AbstractF2m can be used in WTauNafMultiplier");
        }
        CurvePoint.BinaryPoint binaryPoint = (CurvePoint.BinaryPoint)point;
        EllipticCurve.BinaryCurve curve = (EllipticCurve.BinaryCurve)binaryPoint.getCurve();
        int m = curve.getFieldDegree();
        byte a = curve.getA().toBigInteger().byteValue();
        byte mu = TauAdicNaf.getMu(a);
        TauElement reducedScalar = TauAdicNaf.reduce(scalar, m, a, curve.getReductionParameters(), mu, (byte)10);
        return multiplyWithTable(binaryPoint, reducedScalar, a, mu);
    }
}
