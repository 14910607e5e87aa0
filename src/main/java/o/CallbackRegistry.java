/*
 * Collects PendingCallback entries by key in insertion order and hands that map to a new
 * CallbackProvider; put replaces an existing key's entry and returns the previous one, or null.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CallbackRegistry {

    private final Map<String, PendingCallback> entries = new LinkedHashMap<>();

    public final PendingCallback put(String key, PendingCallback element) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(element, "element");
        return entries.put(key, element);
    }

    public final CallbackProvider createProvider() {
        return new CallbackProvider(entries);
    }
}
