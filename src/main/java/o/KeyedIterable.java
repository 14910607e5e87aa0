/*
 * Iterable-like source that also maps each element to a key.
 */
package o;

import java.util.Iterator;

public interface KeyedIterable<T, K> {
    K keyOf(T t);

    Iterator<T> iterator();
}
