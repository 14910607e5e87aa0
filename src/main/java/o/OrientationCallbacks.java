package o;

/** Holds the listener type that o.TouchTracker implements. */
public final class OrientationCallbacks {
    private OrientationCallbacks() {
    }

    /** Told of each change of the device's orientation: its rotation matrix and roll. */
    public interface OrientationListener {
        void onOrientationChange(float[] matrix, float roll);
    }
}
