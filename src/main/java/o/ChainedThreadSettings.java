package o;

import java.util.concurrent.TimeUnit;

/**
 * Settings a caller can set in a chain (o/PriorityThreadWrapper implements it; written from it: the flag, the
 * timeout, and the value read back).
 */
public interface ChainedThreadSettings extends ThreadSettingsBuilder {
    ThreadSettingsBuilder setFlag(boolean value);

    ThreadSettingsBuilder setTimeout(long timeout, TimeUnit timeUnit);

    int getValue();
}
