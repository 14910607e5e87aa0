/*
 * Supplies Constellation objects through the object provider interface. The factory itself is a
 * single shared instance, but each provide, create or createInstance call builds a fresh
 * Constellation.
 */
package fonts;

public final class ConstellationFactory implements ObjectProvider {

    // Lazily created shared instance.
    private static final class Holder {
        static final ConstellationFactory INSTANCE = new ConstellationFactory();
    }

    public static ConstellationFactory getInstance() {
        return Holder.INSTANCE;
    }

    public static Constellation createInstance() {
        return new Constellation();
    }

    public static Constellation create() {
        return createInstance();
    }

    @Override
    public Object provide() {
        return create();
    }
}
