/*
 * Dagger factory for PluggerDependency. get and getDependency both call provideDependency, which
 * asks the PluggerModule again on every call with no caching, and throws if the module returns
 * null.
 */
package app;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dream.sports.pluggermodule.di.PluggerModule;

public final class PluggerDependencyFactory implements Factory
{
    private final PluggerModule module;
    
    public PluggerDependencyFactory(final PluggerModule module) {
        this.module = module;
    }
    
    public static PluggerDependencyFactory create(final PluggerModule pluggerModule) {
        return new PluggerDependencyFactory(pluggerModule);
    }
    
    public static PluggerDependency provideDependency(final PluggerModule pluggerModule) {
        return Preconditions.checkNotNullFromProvides(pluggerModule.provideDependency());
    }
    
    public PluggerDependency getDependency() {
        return provideDependency(this.module);
    }
    
    @Override
    public Object get() {
        return this.getDependency();
    }
}
