/*
 * Builds a new service object on every get call. The factory itself is a single instance, kept in
 * a nested holder class that is loaded on first access.
 */
package app;

public final class ProvidedServiceFactory implements ObjectFactory {
    @Override
    public Object get() {
        return provide();
    }

    public static ProvidedService provide() {
        return newInstance();
    }

    public static ProvidedServiceFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProvidedService newInstance() {
        return new ProvidedService();
    }

    static final class Holder {
        private static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();
    }
}
