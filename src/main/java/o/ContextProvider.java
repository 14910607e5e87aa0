/*
 * Hands out the Context held by a ContextHolder. get, getContext and invoke all read it fresh from
 * the holder. When it is null they fail with a NullPointerException through Dagger's Preconditions
 * instead of returning null.
 */
package o;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ContextProvider implements ValueSupplier {

    private final ContextHolder contextHolder;

    @Override
    public final Object get() {
        Context context = this.contextHolder.getContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    public final Context getContext() {
        Context context = this.contextHolder.getContext();
        Preconditions.checkNotNullFromProvides(context);
        return context;
    }

    /** The same context, as o.GameConfigManager asks for it. */
    public final Context invoke() {
        return getContext();
    }

    public ContextProvider(ContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
