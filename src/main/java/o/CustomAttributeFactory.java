package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

import dagger.internal.Factory;

/**
 * Dagger Factory that supplies CustomAttribute by calling PluggerModule.provideCustomAttribute and
 * passing the result through DaggerPreconditions.checkProvidesNotNull.
 */
public final class CustomAttributeFactory implements Factory
{
    private final PluggerModule module;

    /**
     * Each get() calls the module again; caching comes from the DoubleCheck wrapper in
     * DaggerPluggerComponent.
     */
    @Override
    public Object get() {
        return provide();
    }

    public CustomAttributeFactory(final PluggerModule module) {
        super();
        this.module = module;
    }

    public CustomAttribute provide() {
        return provideCustomAttribute(this.module);
    }

    public static CustomAttributeFactory create(final PluggerModule pluggerModule) {
        return new CustomAttributeFactory(pluggerModule);
    }

    public static CustomAttribute provideCustomAttribute(final PluggerModule pluggerModule) {
        return DaggerPreconditions.checkProvidesNotNull(pluggerModule.provideCustomAttribute());
    }
}
