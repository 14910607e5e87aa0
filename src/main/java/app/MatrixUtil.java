package app;

import android.opengl.Matrix;

/** The correction app.RotationSensorListener computes from its first reading. */
final class MatrixUtil {
    private MatrixUtil() {
    }

    /**
     * A rotation about the vertical axis that turns the first reading's forward direction (its
     * third column's x and z) back to straight ahead.
     */
    static void computeCorrection(float[] correction, float[] rotation) {
        Matrix.setIdentityM(correction, 0);
        float norm = (float) Math.sqrt(rotation[10] * rotation[10] + rotation[8] * rotation[8]);
        correction[0] = rotation[10] / norm;
        correction[2] = rotation[8] / norm;
        correction[8] = -rotation[8] / norm;
        correction[10] = rotation[10] / norm;
    }
}
