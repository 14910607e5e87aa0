/*
 * Turns rotation-vector sensor events into a display-aware rotation matrix and a roll angle, and
 * hands both to each registered consumer. Each event builds the matrix, remaps it to the display
 * rotation, reads roll, rotates 90 degrees about X, multiplies by a correction captured from the
 * first event, then notifies. All work reuses preallocated arrays, and consumers receive the same
 * rotationMatrix array every time, so they must copy it to keep a value beyond the callback.
 */
package app;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;
import android.view.Surface;

public final class RotationSensorListener implements SensorEventListener {
    private final Display display;

    public interface RotationConsumer {
        void onRotation(float[] rMatrix, float roll);
    }

    // Cache matrices to avoid allocation in onSensorChanged
    private final float[] rotationMatrix = new float[16];
    private final float[] remappedMatrix = new float[16];
    private final float[] correctionMatrix = new float[16];
    private final float[] orientationAngles = new float[3];
    /**
     * Set on the first event and never cleared, so the correction matrix is computed only once per
     * listener instance.
     */
    private boolean initialized;

    private final RotationConsumer[] listeners;

    public RotationSensorListener(Display display, RotationConsumer... listeners) {
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);

        remapForRotation(rotationMatrix, display.getRotation());

        // Roll is read before rotateX90 and the correction, from the matrix remapped only for
        // display rotation.
        float roll = computeRoll(rotationMatrix);

        rotateX90(rotationMatrix);
        applyCorrection(rotationMatrix);

        notifyListeners(rotationMatrix, roll);
    }

    private void notifyListeners(float[] rMatrix, float roll) {
        for (RotationConsumer l : listeners) {
            l.onRotation(rMatrix, roll);
        }
    }

    private void applyCorrection(float[] rMatrix) {
        if (!initialized) {
            MatrixUtil.computeCorrection(correctionMatrix, rMatrix);
            initialized = true;
        }
        // multiplyMM's result must not overlap its inputs, so the current matrix is copied to
        // scratch first; the result is current times correction.
        System.arraycopy(rMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        Matrix.multiplyMM(rMatrix, 0, remappedMatrix, 0, correctionMatrix, 0);
    }

    private float computeRoll(float[] rMatrix) {
        // Maps the device's X and minus Z axes onto the new X and Y; getOrientation then puts
        // roll, in radians, at index 2.
        SensorManager.remapCoordinateSystem(rMatrix, SensorManager.AXIS_X, SensorManager.AXIS_MINUS_Z,
                remappedMatrix);
        SensorManager.getOrientation(remappedMatrix, orientationAngles);

        return orientationAngles[2];
    }

    private void remapForRotation(float[] rMatrix, int rotation) {
        int matX, matY;
        switch (rotation) {
            // ROTATION_0 leaves the matrix untouched; a rotation value outside the four cases
            // throws IllegalStateException.
            case Surface.ROTATION_0:
                return;
            case Surface.ROTATION_90:
                matX = SensorManager.AXIS_Y;
                matY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                matX = SensorManager.AXIS_MINUS_X;
                matY = SensorManager.AXIS_MINUS_Y;
                break;
            case Surface.ROTATION_270:
                matX = SensorManager.AXIS_MINUS_Y;
                matY = SensorManager.AXIS_X;
                break;
            default:
                throw new IllegalStateException();
        }
        // remapCoordinateSystem needs distinct input and output arrays, so the source is copied to
        // scratch and the result written back.
        System.arraycopy(rMatrix, 0, remappedMatrix, 0, remappedMatrix.length);
        SensorManager.remapCoordinateSystem(remappedMatrix, matX, matY, rMatrix);
    }

    private static void rotateX90(float[] rMatrix) {
        Matrix.rotateM(rMatrix, 0, 90, 1, 0, 0);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
