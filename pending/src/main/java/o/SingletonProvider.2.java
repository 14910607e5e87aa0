package o;

public final class SingletonProvider implements ValueProvider {

    /**
     * INSTANCE is created when Holder is first used, which happens on the first create() call. JVM
     * class initialisation makes that creation happen once, even across threads.
     */
    static final class Holder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();

        static SingletonProvider instance() {
            return INSTANCE;
        }
    }

    public static SingletonProvider create() {
        return Holder.instance();
    }

    @Override
    public Object get() {
        // The provider is shared, but every get() returns a new LocationCompat$Api17Impl.
        return provide();
    }

    public static LocationCompat$Api17Impl newInstance() {
        return new LocationCompat$Api17Impl();
    }

    public static LocationCompat$Api17Impl provide() {
        return newInstance();
    }
}
