package common;

/** Scopes the providers of common.AppComponentImpl: a cached provider makes its instance once and hands it out again. */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static InstanceProvider cache(final InstanceProvider provider) {
        return new InstanceProvider() {
            private volatile Object instance;

            @Override
            public Object get() {
                Object result = instance;
                if (result == null) {
                    synchronized (this) {
                        result = instance;
                        if (result == null) {
                            result = provider.get();
                            instance = result;
                        }
                    }
                }
                return result;
            }
        };
    }
}
