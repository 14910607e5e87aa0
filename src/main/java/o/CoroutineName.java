/*
 * Holds a coroutine's name as an element of a coroutine context, registered under the shared
 * static KEY. Equality, hashing and the string form depend only on the name.
 */
package o;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Name of the coroutine.
 */
public final class CoroutineName extends AbstractCoroutineContextElement {

    /**
     * Returns the specified name of the coroutine.
     */
    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "CoroutineName(" + name + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CoroutineName))
            return false;
        CoroutineName coroutineName = (CoroutineName) other;
        // Intrinsics.areEqual compares null-safely, so two instances are equal when their names
        // are equal or both null.
        if (!Intrinsics.areEqual((Object) name, (Object) coroutineName.name))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * The coroutine name in this context.
     */
    private final String name;

    public CoroutineName(String name) {
        // Every instance uses the same KEY, so a context keeps at most one CoroutineName, and
        // adding another replaces the earlier one.
        super((CoroutineContext.Key) KEY);
        this.name = name;
    }

    public static final class Key implements CoroutineContext.Key<CoroutineName> {

        private Key() {}
    }

    public static final Key KEY = new Key();
}
