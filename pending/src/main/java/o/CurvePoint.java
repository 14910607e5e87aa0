/*
 * Implements arithmetic for a curve point stored as X, Y and a single Z coordinate in zs[0]. Each
 * operation builds a new CurvePoint from FieldElement operations on the same Curve. Every method
 * first checks for infinity and a zero X. Those cases end early with the other operand, infinity,
 * this point, or a point whose X is zero and whose Y is the generator's X. add handles a second
 * point itself only when that point has a non-zero X and a Z of one. For any other second point it
 * falls back to negate followed by subtract.
 */
package o;

public class CurvePoint extends Point.AbstractPoint {
    CurvePoint(Curve curve, FieldElement fieldElement, FieldElement fieldElement2) {
        super(curve, fieldElement, fieldElement2);
    }

    /**
     * Used for results that carry an explicit Z. The arrays built in this class hold one element,
     * which is read back as zs[0].
     */
    CurvePoint(Curve curve, FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr) {
        super(curve, fieldElement, fieldElement2, fieldElementArr);
    }

    @Override
    public Point add(Point point) {
        // If this point is at infinity, the other point is returned as given. If the other point
        // is at infinity, the negation of this point is returned instead.
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return negate();
        }
        Curve curve = getCurve();
        FieldElement x = this.x;
        // A zero X on this point makes the result the other point, unchanged.
        if (x.isZero()) {
            return point;
        }
        FieldElement x2 = point.getX();
        FieldElement coordinate = point.getCoordinate(0);
        // The combined formula needs a second point with non-zero X and Z of one
        if (x2.isZero() || !coordinate.isOne()) {
            return negate().subtract(point);
        }
        FieldElement y = this.y;
        FieldElement fieldElement5 = this.zs[0];
        FieldElement y2 = point.getY();
        // add below equals Z² + Y² + YZ. It is reused both for the new X and inside both combine
        // calls.
        FieldElement square = x.square();
        FieldElement square2 = y.square();
        FieldElement square3 = fieldElement5.square();
        FieldElement multiply = y.multiply(fieldElement5);
        FieldElement add = square3.add(square2).add(multiply);
        FieldElement combine = y2.multiply(square3).add(square2).combine(add, square, square3);
        FieldElement multiply2 = x2.multiply(square3);
        FieldElement square4 = multiply2.add(add).square();
        // square4 is (X2·Z² + add)². When it is zero, combine decides the result: if both are zero
        // the negated other point is returned, and if only square4 is zero the result is infinity.
        if (square4.isZero()) {
            if (combine.isZero()) {
                return point.negate();
            }
            return curve.infinity();
        } else if (combine.isZero()) {
            // If only combine is zero, the result has a zero X and the generator's X as its Y, and
            // no Z array is passed.
            return new CurvePoint(curve, combine, curve.getGenerator().getX());
        } else {
            // The new Z is combine·square4·Z², and the same value is also fed into the combine
            // call that produces the new Y.
            FieldElement fieldElement = combine.square().multiply(multiply2);
            FieldElement fieldElement2 = combine.multiply(square4).multiply(square3);
            FieldElement fieldElement3 = combine.add(square4).square().combine(add, y2.invert(), fieldElement2);
            FieldElement[] fieldElement4 = new FieldElement[]{fieldElement2};
            return new CurvePoint(curve, fieldElement, fieldElement3, fieldElement4);
        }
    }

    @Override
    public Point negate() {
        if (isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x = this.x;
        if (x.isZero()) {
            return curve.infinity();
        }
        FieldElement y = this.y;
        FieldElement fieldElement = this.zs[0];
        // When Z is one, the products by Z and Z² are skipped, since they would give the same
        // values.
        boolean isOne = fieldElement.isOne();
        FieldElement multiply = isOne ? y : y.multiply(fieldElement);
        FieldElement square = isOne ? fieldElement : fieldElement.square();
        // add is Y² + YZ + Z². If it is zero, the result is the zero-X point carrying the
        // generator's X.
        FieldElement add = y.square().add(multiply).add(square);
        if (add.isZero()) {
            return new CurvePoint(curve, add, curve.getGenerator().getX());
        }
        FieldElement square2 = add.square();
        FieldElement multiply2 = isOne ? add : add.multiply(square);
        FieldElement multiply3 = isOne ? x : x.multiply(fieldElement);
        // The new X is add² and the new Z is add·Z². The new Y comes from combineSquare over X·Z,
        // add and Y·Z, with both of those added on afterwards.
        return new CurvePoint(curve, square2, multiply3.combineSquare(add, multiply).add(square2).add(multiply2), new FieldElement[]{multiply2});
    }

    @Override
    public Point subtract(Point point) {
        if (isInfinity()) {
            return point;
        }
        if (point.isInfinity()) {
            return this;
        }
        Curve curve = getCurve();
        FieldElement x = this.x;
        FieldElement x2 = point.getX();
        // If this X is zero and the other X is also zero, the result is infinity. Otherwise the
        // operands are swapped, so the other point subtracts this one.
        if (x.isZero()) {
            return x2.isZero() ? curve.infinity() : point.subtract(this);
        }
        FieldElement y = this.y;
        FieldElement fieldElement = this.zs[0];
        FieldElement y2 = point.getY();
        FieldElement coordinate = point.getCoordinate(0);
        boolean isOne = fieldElement.isOne();
        // Scale both points to a common Z before combining them
        FieldElement scaledX2;
        FieldElement scaledY2;
        // Each point's X and Y are multiplied by the other point's Z. A Z of one on either side
        // leaves the other point's values as they are.
        if (!isOne) {
            scaledX2 = x2.multiply(fieldElement);
            scaledY2 = y2.multiply(fieldElement);
        } else {
            scaledX2 = x2;
            scaledY2 = y2;
        }
        boolean isOne2 = coordinate.isOne();
        FieldElement y3;
        if (!isOne2) {
            x = x.multiply(coordinate);
            y3 = y.multiply(coordinate);
        } else {
            y3 = y;
        }
        FieldElement sum = y3.add(scaledY2);
        FieldElement add = x.add(scaledX2);
        // Equal X values after scaling lead to two outcomes: if the Y values also match, the
        // negation is returned, and otherwise the result is infinity.
        if (add.isZero()) {
            if (sum.isZero()) {
                return negate();
            }
            return curve.infinity();
        }
        FieldElement resultX;
        FieldElement resultY;
        FieldElement resultZ;
        // A zero X on the other point takes the normalized route, where the result Z is the
        // constant ONE.
        if (x2.isZero()) {
            Point normalized = normalize();
            FieldElement z = normalized.getZ();
            FieldElement slope = normalized.getSlope();
            FieldElement lambda = slope.add(y2).divide(z);
            resultX = lambda.square().add(lambda).add(z).invert();
            if (resultX.isZero()) {
                return new CurvePoint(curve, resultX, curve.getGenerator().getX());
            }
            resultY = lambda.multiply(z.add(resultX)).add(resultX).add(slope).divide(resultX).add(resultX);
            resultZ = curve.fromConstant(CurveConstants.ONE);
        } else {
            FieldElement addSquared = add.square();
            FieldElement multiply = sum.multiply(x);
            FieldElement multiply2 = sum.multiply(scaledX2);
            resultX = multiply.multiply(multiply2);
            if (resultX.isZero()) {
                return new CurvePoint(curve, resultX, curve.getGenerator().getX());
            }
            FieldElement multiply3 = sum.multiply(addSquared);
            if (!isOne2) {
                multiply3 = multiply3.multiply(coordinate);
            }
            resultY = multiply2.add(addSquared).combineSquare(multiply3, y.add(fieldElement));
            // The result Z is sum·add²·Z2·Z, with any factor that is one left out.
            resultZ = !isOne ? multiply3.multiply(fieldElement) : multiply3;
        }
        return new CurvePoint(curve, resultX, resultY, new FieldElement[]{resultZ});
    }

    @Override
    public Point twice() {
        if (isInfinity()) {
            return this;
        }
        FieldElement fieldElement = this.x;
        if (fieldElement.isZero()) {
            return this;
        }
        FieldElement fieldElement2 = this.y;
        FieldElement fieldElement3 = this.zs[0];
        Curve curve = this.curve;
        // Doubling keeps X and Z and replaces only Y, with Y + Z. Infinity and a zero X return
        // this point unchanged.
        return new CurvePoint(curve, fieldElement, fieldElement2.add(fieldElement3), new FieldElement[]{fieldElement3});
    }

    @Override
    public FieldElement getSlope() {
        FieldElement fieldElement = this.x;
        FieldElement fieldElement2 = this.y;
        if (isInfinity() || fieldElement.isZero()) {
            return fieldElement2;
        }
        // The slope is (Y + X)·X, divided by Z unless Z is one. Infinity or a zero X returns the
        // raw Y instead.
        FieldElement product = fieldElement2.add(fieldElement).multiply(fieldElement);
        FieldElement z = this.zs[0];
        return !z.isOne() ? product.divide(z) : product;
    }

    @Override
    protected boolean isSpecialCase() {
        FieldElement fieldElement = getX();
        // True only when X is non-zero and X's toInt differs from Y's toInt.
        return fieldElement.isZero() ? false : getY().toInt() != fieldElement.toInt();
    }

    @Override
    protected Point copy() {
        // The copy has no curve, takes the raw X, uses the slope as its Y, and receives no Z
        // array.
        return new CurvePoint(null, getRawX(), getSlope());
    }
}
