/*
 * Provider whose get(), like provide() and newInstance(), returns a new LocationCompat$Api17Impl
 * on each call, while create() always returns the one provider instance that Holder builds when
 * first used.
 */
package o;

public final class Api17ImplProvider implements ValueProvider {

    static final class Holder {
        private static final Api17ImplProvider INSTANCE = new Api17ImplProvider();

        static Api17ImplProvider instance() {
            return INSTANCE;
        }
    }

    public static Api17ImplProvider create() {
        return Holder.instance();
    }

    @Override
    public Object get() {
        return provide();
    }

    public static LocationCompat$Api17Impl newInstance() {
        return new LocationCompat$Api17Impl();
    }

    public static LocationCompat$Api17Impl provide() {
        return newInstance();
    }
}
