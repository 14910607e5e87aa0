/*
 * Dagger factory with no dependencies: provide builds a new GnssStatusCallback each time, while
 * create returns one shared factory.
 */
package app;
import dagger.internal.Factory;

public final class GnssStatusCallbackFactory implements Factory {
    @Override
    public Object get() {
        return provide();
    }

    public static GnssStatusCallback provide() {
        return newInstance();
    }

    // Lazily created shared factory instance
    static final class Holder {
        /**
         * Created when Holder is first initialized, on the first create call, and reused
         * afterwards.
         */
        private static final GnssStatusCallbackFactory INSTANCE = new GnssStatusCallbackFactory();

        static GnssStatusCallbackFactory getInstance() {
            return INSTANCE;
        }
    }

    public static GnssStatusCallbackFactory create() {
        return Holder.getInstance();
    }

    public static GnssStatusCallback newInstance() {
        return new GnssStatusCallback();
    }
}
