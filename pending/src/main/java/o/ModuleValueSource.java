/*
 * Adapts a DRSModule into a ValueSupplier: getValue and getClient both resolve the module's
 * provider through ClientResolver on every call, so no ClientDependencies result is kept here.
 */
package o;

import com.dream.sports.experiment.di.DRSModule;

public final class ModuleValueSource implements ValueSupplier {
    private final DRSModule module;

    public ModuleValueSource(DRSModule module) {
        this.module = module;
    }

    public ClientDependencies getClient() {
        return resolve(module);
    }

    @Override
    public Object getValue() {
        return getClient();
    }

    public static ModuleValueSource create(DRSModule module) {
        return new ModuleValueSource(module);
    }

    public static ClientDependencies resolve(DRSModule module) {
        return ClientResolver.resolve(module.getProvider());
    }
}
