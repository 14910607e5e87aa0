package common;

import android.content.Context;

/**
 * A callback that works in the context of its provider (written from common.ErrorPropagatingCallback, which passes
 * the provider and two flags and handles errors itself).
 */
public abstract class ContextCallback<R> {
    private final ContextProvider provider;
    protected final boolean propagatesErrors;
    protected final boolean option;

    protected ContextCallback(ContextProvider provider, boolean propagatesErrors, boolean option) {
        this.provider = provider;
        this.propagatesErrors = propagatesErrors;
        this.option = option;
    }

    protected Context getContext() {
        return provider.getContext();
    }

    /** Whether the error was handled. */
    protected abstract boolean handleError(Throwable th);
}
