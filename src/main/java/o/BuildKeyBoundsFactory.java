/*
 * Dagger Factory that supplies KeyBounds by calling PluggerModule.provideKeyBounds and passing the
 * result through DaggerPreconditions.checkProvidesNotNull.
 */
package o;

import com.dream.sports.pluggermodule.di.PluggerModule;

import dagger.internal.Factory;

public final class BuildKeyBoundsFactory implements Factory
{
    private final PluggerModule module;

    /**
     * Each get() asks the module again; DaggerPluggerComponent wraps this factory in DoubleCheck
     * so the module runs once.
     */
    @Override
    public Object get() {
        return provide();
    }

    public BuildKeyBoundsFactory(final PluggerModule module) {
        super();
        this.module = module;
    }

    public KeyBounds provide() {
        return provideKeyBounds(this.module);
    }

    public static BuildKeyBoundsFactory create(final PluggerModule pluggerModule) {
        return new BuildKeyBoundsFactory(pluggerModule);
    }

    public static KeyBounds provideKeyBounds(final PluggerModule pluggerModule) {
        return DaggerPreconditions.checkProvidesNotNull(pluggerModule.provideKeyBounds());
    }
}
