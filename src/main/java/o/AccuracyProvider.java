/*
 * Singleton factory: the nested Holder builds the one instance when getInstance first touches it,
 * while get, createAccuracy and newAccuracy each construct a new Accuracy per call.
 */
package o;
import dagger.internal.Factory;

public final class AccuracyProvider implements Factory {

    static final class Holder {
        private static final AccuracyProvider INSTANCE = new AccuracyProvider();
    }

    public static AccuracyProvider getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public Object get() {
        return createAccuracy();
    }

    public static Accuracy createAccuracy() {
        return newAccuracy();
    }

    public static Accuracy newAccuracy() {
        return new Accuracy();
    }
}
