package common;

import android.content.Context;

/** Provides the context of a common.ContextModule (common.NotificationControllerProvider reads it directly). */
public final class ModuleContextProvider implements InstanceProvider {
    private final ContextModule module;

    public ModuleContextProvider(ContextModule module) {
        this.module = module;
    }

    public Context getContext() {
        return module.getContext();
    }

    @Override
    public Object get() {
        return getContext();
    }
}
