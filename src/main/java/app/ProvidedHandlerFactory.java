/*
 * Factory whose get call returns a new handler each time. The factory itself is one instance,
 * created lazily in a nested holder class on first use.
 */
package app;

public final class ProvidedHandlerFactory implements ObjectFactory {
    @Override
    public Object get() {
        return provide();
    }

    public static ProvidedHandler provide() {
        return newInstance();
    }

    public static ProvidedHandlerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProvidedHandler newInstance() {
        return new ProvidedHandler();
    }

    static final class Holder {
        private static final ProvidedHandlerFactory INSTANCE = new ProvidedHandlerFactory();
    }
}
