/*
 * Turns a set of optional animated properties into one 2D Matrix, plus opacity, alpha and
 * elevation values that follow the same progress. The constructor builds an animation for each
 * property the TransformSpec supplies and leaves the rest null. applyTo, addListener and
 * setProgress fan out to the same nine fields, and addAnimation can later create or override a
 * property through a value callback. getMatrix composes the current values into one shared Matrix.
 * That Matrix is reset and returned again on each call, so a caller must copy it to keep a result
 * past the next call.
 */
package o;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class TransformAnimator {
    /**
     * Output of both getMatrix overloads, reused on every call instead of being allocated anew.
     */
    private final Matrix matrix;
    private ValueAnimation<PointF, PointF> anchor;
    private FloatValueAnimation angle;
    private ValueAnimation<?, Float> alpha;
    private ValueAnimation<?, PointF> position;
    private final Matrix combinedMatrix;
    private ValueAnimation<Integer, Integer> opacity;
    private ValueAnimation<?, Float> elevation;
    /**
     * Nine-entry scratch buffer in the row-major order Matrix.setValues expects. It is refilled
     * for each of the three skew matrices.
     */
    private final float[] matrixValues;
    private ValueAnimation<Float, Float> rotation;
    private ValueAnimation<ScaleValue, ScaleValue> scale;
    private FloatValueAnimation skew;
    private final Matrix skewMatrix;
    private final Matrix rotationMatrix;

    /**
     * Each property animation is null when the spec leaves it out, and the getters and getMatrix
     * treat null as an absent property.
     */
    public TransformAnimator(TransformSpec spec) {
        this.matrix = new Matrix();
        if (spec.getAnchor() == null) {
            this.anchor = null;
        } else {
            this.anchor = spec.getAnchor().createAnimation();
        }
        if (spec.getPosition() == null) {
            this.position = null;
        } else {
            this.position = spec.getPosition().createAnimation();
        }
        if (spec.getScale() == null) {
            this.scale = null;
        } else {
            this.scale = spec.getScale().createAnimation();
        }
        if (spec.getRotation() == null) {
            this.rotation = null;
        } else {
            this.rotation = spec.getRotation().createAnimation();
        }
        if (spec.getSkew() == null) {
            this.skew = null;
        } else {
            this.skew = (FloatValueAnimation) spec.getSkew().createAnimation();
        }
        // The scratch matrices and array are always allocated, because skew may also be
        // added later through addAnimation and the skew step in getMatrix uses them.
        this.rotationMatrix = new Matrix();
        this.skewMatrix = new Matrix();
        this.combinedMatrix = new Matrix();
        this.matrixValues = new float[9];
        if (spec.getSkewAngle() == null) {
            this.angle = null;
        } else {
            this.angle = (FloatValueAnimation) spec.getSkewAngle().createAnimation();
        }
        // With no opacity in the spec this field keeps its default null, matching the explicit
        // null branches of the other properties.
        if (spec.getOpacity() != null) {
            this.opacity = spec.getOpacity().createAnimation();
        }
        if (spec.getAlpha() != null) {
            this.alpha = spec.getAlpha().createAnimation();
        } else {
            this.alpha = null;
        }
        if (spec.getElevation() != null) {
            this.elevation = spec.getElevation().createAnimation();
        } else {
            this.elevation = null;
        }
    }

    public void applyTo(AnimationHost host) {
        // Null fields are passed as well, so attachAnimation is called nine times whichever
        // properties exist.
        host.attachAnimation(this.opacity);
        host.attachAnimation(this.alpha);
        host.attachAnimation(this.elevation);
        host.attachAnimation(this.anchor);
        host.attachAnimation(this.position);
        host.attachAnimation(this.scale);
        host.attachAnimation(this.rotation);
        host.attachAnimation(this.skew);
        host.attachAnimation(this.angle);
    }

    public void addListener(ValueAnimation.Listener listener) {
        ValueAnimation<Integer, Integer> animatableValue = this.opacity;
        if (animatableValue != null) {
            animatableValue.addListener(listener);
        }
        ValueAnimation<?, Float> animatableValue2 = this.alpha;
        if (animatableValue2 != null) {
            animatableValue2.addListener(listener);
        }
        ValueAnimation<?, Float> animatableValue3 = this.elevation;
        if (animatableValue3 != null) {
            animatableValue3.addListener(listener);
        }
        ValueAnimation<PointF, PointF> animatableValue4 = this.anchor;
        if (animatableValue4 != null) {
            animatableValue4.addListener(listener);
        }
        ValueAnimation<?, PointF> animatableValue5 = this.position;
        if (animatableValue5 != null) {
            animatableValue5.addListener(listener);
        }
        ValueAnimation<ScaleValue, ScaleValue> animatableValue6 = this.scale;
        if (animatableValue6 != null) {
            animatableValue6.addListener(listener);
        }
        ValueAnimation<Float, Float> animatableValue7 = this.rotation;
        if (animatableValue7 != null) {
            animatableValue7.addListener(listener);
        }
        FloatValueAnimation animatableFloatValue = this.skew;
        if (animatableFloatValue != null) {
            animatableFloatValue.addListener(listener);
        }
        FloatValueAnimation animatableFloatValue2 = this.angle;
        if (animatableFloatValue2 != null) {
            animatableFloatValue2.addListener(listener);
        }
    }

    /**
     * Every present animation gets the same progress value, which keeps the matrix, opacity, alpha
     * and elevation in step.
     */
    public void setProgress(float progress) {
        ValueAnimation<Integer, Integer> animatableValue = this.opacity;
        if (animatableValue != null) {
            animatableValue.setProgress(progress);
        }
        ValueAnimation<?, Float> animatableValue2 = this.alpha;
        if (animatableValue2 != null) {
            animatableValue2.setProgress(progress);
        }
        ValueAnimation<?, Float> animatableValue3 = this.elevation;
        if (animatableValue3 != null) {
            animatableValue3.setProgress(progress);
        }
        ValueAnimation<PointF, PointF> animatableValue4 = this.anchor;
        if (animatableValue4 != null) {
            animatableValue4.setProgress(progress);
        }
        ValueAnimation<?, PointF> animatableValue5 = this.position;
        if (animatableValue5 != null) {
            animatableValue5.setProgress(progress);
        }
        ValueAnimation<ScaleValue, ScaleValue> animatableValue6 = this.scale;
        if (animatableValue6 != null) {
            animatableValue6.setProgress(progress);
        }
        ValueAnimation<Float, Float> animatableValue7 = this.rotation;
        if (animatableValue7 != null) {
            animatableValue7.setProgress(progress);
        }
        FloatValueAnimation animatableFloatValue = this.skew;
        if (animatableFloatValue != null) {
            animatableFloatValue.setProgress(progress);
        }
        FloatValueAnimation animatableFloatValue2 = this.angle;
        if (animatableFloatValue2 != null) {
            animatableFloatValue2.setProgress(progress);
        }
    }

    public ValueAnimation<?, Integer> getOpacity() {
        return this.opacity;
    }

    public ValueAnimation<?, Float> getAlpha() {
        return this.alpha;
    }

    public ValueAnimation<?, Float> getElevation() {
        return this.elevation;
    }

    /**
     * Each pre operation is applied to a point before the ones added earlier. A point is therefore
     * first moved by minus the anchor, then scaled, skewed and rotated, and finally translated by
     * the position.
     */
    public Matrix getMatrix() {
        float cos;
        float sin;
        float rotationDegrees;
        // Clears the previous call's result, because the same Matrix object is reused.
        this.matrix.reset();
        if (this.position != null) {
            PointF value = this.position.getValue();
            // A null or zero position is skipped, which leaves the matrix unchanged because a zero
            // translation is a no-op.
            if (!(value == null || (value.x == 0.0f && value.y == 0.0f))) {
                this.matrix.preTranslate(value.x, value.y);
            }
        }
        ValueAnimation<Float, Float> animatableValue = this.rotation;
        if (animatableValue != null) {
            // A static animation yields a boxed Float. Any other rotation animation must be a
            // FloatValueAnimation, or the cast throws ClassCastException.
            if (animatableValue instanceof StaticValueAnimation) {
                rotationDegrees = this.rotation.getValue().floatValue();
            } else {
                rotationDegrees = ((FloatValueAnimation) this.rotation).getFloatValue();
            }
            if (rotationDegrees != 0.0f) {
                this.matrix.preRotate(rotationDegrees);
            }
        }
        if (this.skew != null) {
            // Skew is applied inside a frame rotated by the skew angle, then rotated back.
            if (this.angle == null) {
                // With no skew angle, cos is 0 and sin is 1, the same as an angle of 0: -0 + 90 =
                // 90 degrees gives cos 0 and sin 1.
                cos = 0.0f;
            } else {
                cos = (float) Math.cos(Math.toRadians((double) (-this.angle.getFloatValue() + 90.0f)));
            }
            if (this.angle == null) {
                sin = 1.0f;
            } else {
                sin = (float) Math.sin(Math.toRadians((double) (-this.angle.getFloatValue() + 90.0f)));
            }
            // Skew is given in degrees. For example, a skew of 45 gives tan 1.
            float tan = (float) Math.tan(Math.toRadians((double) this.skew.getFloatValue()));
            resetMatrixValues();
            float[] rotationValues = this.matrixValues;
            // Entries 0, 1, 3 and 4 form the 2x2 rotation [cos, sin; -sin, cos]. Entry 8 makes it
            // a valid affine matrix.
            rotationValues[0] = cos;
            rotationValues[1] = sin;
            rotationValues[3] = -sin;
            rotationValues[4] = cos;
            rotationValues[8] = 1.0f;
            this.rotationMatrix.setValues(rotationValues);
            resetMatrixValues();
            float[] skewValues = this.matrixValues;
            // Entry 3 is the y-skew slot, so this matrix maps (x, y) to (x, tan*x + y). With tan
            // 1, the point (2, 0) goes to (2, 2).
            skewValues[0] = 1.0f;
            skewValues[3] = tan;
            skewValues[4] = 1.0f;
            skewValues[8] = 1.0f;
            this.skewMatrix.setValues(skewValues);
            resetMatrixValues();
            float[] inverseValues = this.matrixValues;
            // The transpose of the rotation above, which is its inverse, so the skew frame is
            // rotated back afterwards.
            inverseValues[0] = cos;
            inverseValues[1] = -sin;
            inverseValues[3] = sin;
            inverseValues[4] = cos;
            inverseValues[8] = 1.0f;
            this.combinedMatrix.setValues(inverseValues);
            // These two steps give combinedMatrix = inverse * skew * rotation, so a point is
            // rotated into the skew frame, sheared, and rotated back.
            this.skewMatrix.preConcat(this.rotationMatrix);
            this.combinedMatrix.preConcat(this.skewMatrix);
            this.matrix.preConcat(this.combinedMatrix);
        }
        ValueAnimation<ScaleValue, ScaleValue> animatableValue2 = this.scale;
        if (animatableValue2 != null) {
            ScaleValue animatableScaleValue = animatableValue2.getValue();
            // A unit scale is skipped. The ScaleValue is read without a null check, so a scale
            // animation must always yield a value.
            if (!(animatableScaleValue.getX() == 1.0f && animatableScaleValue.getY() == 1.0f)) {
                this.matrix.preScale(animatableScaleValue.getX(), animatableScaleValue.getY());
            }
        }
        ValueAnimation<PointF, PointF> animatableValue3 = this.anchor;
        if (animatableValue3 != null) {
            PointF value2 = animatableValue3.getValue();
            // The anchor is read without a null check. A zero anchor is skipped because the
            // translation would be a no-op.
            if (!(value2.x == 0.0f && value2.y == 0.0f)) {
                this.matrix.preTranslate(-value2.x, -value2.y);
            }
        }
        return this.matrix;
    }

    /**
     * Each fill writes only some entries, so clearing first keeps the translation and perspective
     * slots (2, 5, 6, 7) at 0.
     */
    private void resetMatrixValues() {
        for (int i = 0; i < 9; i++) {
            this.matrixValues[i] = 0.0f;
        }
    }

    /**
     * Blends from identity toward the full transform by amount. Position is multiplied by amount,
     * scale is raised to the power amount, and rotation is multiplied by amount about the anchor.
     * Skew is not applied, and the anchor is used as the rotation pivot rather than as a
     * translation.
     */
    public Matrix getMatrix(float amount) {
        PointF positionValue;
        ScaleValue animatableScaleValue;
        if (this.position == null) {
            positionValue = null;
        } else {
            positionValue = this.position.getValue();
        }
        if (this.scale == null) {
            animatableScaleValue = null;
        } else {
            animatableScaleValue = this.scale.getValue();
        }
        this.matrix.reset();
        if (positionValue != null) {
            this.matrix.preTranslate(positionValue.x * amount, positionValue.y * amount);
        }
        if (animatableScaleValue != null) {
            Matrix target = this.matrix;
            double scaleX = (double) animatableScaleValue.getX();
            double exponent = (double) amount;
            // A power keeps amount 0 at a scale of 1 and amount 1 at the full scale. For example,
            // a scale of 4 at amount 0.5 gives 2.
            target.preScale((float) Math.pow(scaleX, exponent), (float) Math.pow((double) animatableScaleValue.getY(), exponent));
        }
        if (this.rotation != null) {
            float floatValue = this.rotation.getValue().floatValue();
            PointF anchorPoint = null;
            if (this.anchor != null) {
                anchorPoint = this.anchor.getValue();
            }
            // With no anchor, the rotation pivots on the origin.
            this.matrix.preRotate(floatValue * amount, anchorPoint == null ? 0.0f : anchorPoint.x, anchorPoint == null ? 0.0f : anchorPoint.y);
        }
        return this.matrix;
    }

    /**
     * Keys are compared by identity. A missing property gets a StaticValueAnimation fed by the
     * callback; an existing one has its callback replaced. Defaults are opacity 100, alpha and
     * elevation 100.0f, and rotation 0. POSITION_FIRST and POSITION_SECOND take effect only when
     * position is a SplitPositionAnimation; otherwise they match no branch and the method returns
     * false.
     */
    public <T> boolean addAnimation(T t, ValueCallback<T> callback) {
        if (t == AnimationProperties.ANCHOR) {
            if (this.anchor == null) {
                this.anchor = new StaticValueAnimation(callback, new PointF());
            } else {
                this.anchor.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.POSITION) {
            if (this.position == null) {
                this.position = new StaticValueAnimation(callback, new PointF());
            } else {
                this.position.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.POSITION_FIRST && (this.position instanceof SplitPositionAnimation)) {
            ((SplitPositionAnimation) this.position).setFirstComponentCallback((ValueCallback) callback);
        } else if (t == AnimationProperties.POSITION_SECOND && (this.position instanceof SplitPositionAnimation)) {
            ((SplitPositionAnimation) this.position).setSecondComponentCallback((ValueCallback) callback);
        } else if (t == AnimationProperties.SCALE) {
            if (this.scale == null) {
                this.scale = new StaticValueAnimation(callback, new ScaleValue());
            } else {
                this.scale.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.ROTATION) {
            if (this.rotation == null) {
                this.rotation = new StaticValueAnimation(callback, Float.valueOf(0.0f));
            } else {
                this.rotation.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.OPACITY) {
            if (this.opacity == null) {
                this.opacity = new StaticValueAnimation(callback, Integer.valueOf(100));
            } else {
                this.opacity.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.ALPHA) {
            if (this.alpha == null) {
                this.alpha = new StaticValueAnimation(callback, Float.valueOf(100.0f));
            } else {
                this.alpha.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.ELEVATION) {
            if (this.elevation == null) {
                this.elevation = new StaticValueAnimation(callback, Float.valueOf(100.0f));
            } else {
                this.elevation.setValueCallback((ValueCallback) callback);
            }
        } else if (t == AnimationProperties.SKEW) {
            if (this.skew == null) {
                // Skew and its angle start as a single keyframe of 0 when absent, and the callback
                // is set in both cases.
                this.skew = new FloatValueAnimation(Collections.singletonList(new KeyframeEntry(Float.valueOf(0.0f))));
            }
            this.skew.setValueCallback((ValueCallback) callback);
        } else if (t == AnimationProperties.SKEW_ANGLE) {
            if (this.angle == null) {
                this.angle = new FloatValueAnimation(Collections.singletonList(new KeyframeEntry(Float.valueOf(0.0f))));
            }
            this.angle.setValueCallback((ValueCallback) callback);
        } else {
            // An unknown key leaves all state untouched.
            return false;
        }
        return true;
    }
}
