/*
 * Checks a collection of Awaitable values by their isDone state.
 */
package fonts;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PredicateUtils {
    /**
     * Visits every element without stopping early, so isDone is called on each one, and allDone
     * stays false once any element is not done. An empty iterable gives true.
     */
    public static final boolean all(Iterable<? extends Awaitable<? extends Object>> iterable) {
        boolean allDone = true;
        // A null receiver is rejected with an exception before iteration starts.
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Iterator<? extends Awaitable<? extends Object>> it = iterable.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Awaitable<? extends Object> next = it.next();
            if (!next.isDone() || !allDone) {
                allDone = false;
            }
        }
        return allDone;
    }

    /**
     * The loop condition stops at the first done element. An empty iterable gives false.
     */
    public static final boolean any(Iterable<? extends Awaitable<? extends Object>> iterable) {
        boolean anyDone = false;
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Iterator<? extends Awaitable<? extends Object>> it = iterable.iterator();
        do {
            if (!it.hasNext()) {
                break;
            }
            Awaitable<? extends Object> next = it.next();
            if (next.isDone() || anyDone) {
                anyDone = true;
                continue;
            } else {
                anyDone = false;
                continue;
            }
        } while (!anyDone);
        return anyDone;
    }
}
