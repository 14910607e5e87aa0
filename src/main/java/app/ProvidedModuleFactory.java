/*
 * Gives a new module on every get or provide call. Its single factory instance lives in a holder
 * class and is created only when getInstance is first called.
 */
package app;

public final class ProvidedModuleFactory implements ObjectFactory {
    @Override
    public Object get() {
        return provide();
    }

    public static ProvidedModule provide() {
        return newInstance();
    }

    public static ProvidedModuleFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static ProvidedModule newInstance() {
        return new ProvidedModule();
    }

    static final class Holder {
        private static final ProvidedModuleFactory INSTANCE = new ProvidedModuleFactory();
    }
}
