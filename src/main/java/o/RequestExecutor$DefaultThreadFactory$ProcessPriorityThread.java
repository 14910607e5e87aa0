package o;

import java.util.concurrent.TimeUnit;

/**
 * Settings a caller can set in a chain (o/PriorityThreadWrapper implements it; written from it: the flag, the
 * timeout, and the value read back).
 */
public interface RequestExecutor$DefaultThreadFactory$ProcessPriorityThread extends ThreadSettingsBuilder {
    ThreadSettingsBuilder $values(boolean value);

    ThreadSettingsBuilder Instrument(long timeout, TimeUnit timeUnit);

    int valueOf();
}
