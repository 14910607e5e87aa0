/*
 * Wraps a ThreadSettings and forwards each setting to it, returning itself so calls can be
 * chained; getValue reads straight from the delegate.
 */
package o;

import java.util.concurrent.TimeUnit;

public class PriorityThreadWrapper implements ChainedThreadSettings {

    private final ThreadSettings delegate;


    /**
     * Both interface setters route through withFlag and withTimeout, which return the wrapper as
     * its own type.
     */
    @Override

    public ThreadSettingsBuilder setFlag(boolean value) {

        return withFlag(value);

    }


    @Override

    public ThreadSettingsBuilder setTimeout(long timeout, TimeUnit timeUnit) {

        return withTimeout(timeout, timeUnit);

    }

    /**
     * Package-private, and the delegate is not null-checked, so a null fails only on the first
     * forwarded call.
     */
    PriorityThreadWrapper(ThreadSettings delegate) {

        this.delegate = delegate;

    }


    public PriorityThreadWrapper withFlag(boolean value) {

        this.delegate.setFlag(value);

        return this;

    }


    @Override

    public int getValue() {

        return this.delegate.getValue();

    }


    public PriorityThreadWrapper withTimeout(long timeout, TimeUnit timeUnit) {

        this.delegate.setTimeout(timeout, timeUnit);

        return this;

    }

}
