/*
 * Skeletal NavigableMap on top of Guava's IteratorBasedAbstractMap. A subclass supplies the
 * ascending entryIterator, descendingEntryIterator and the bounded headMap, tailMap and subMap
 * views, and every navigation method here is built from them. First and last lookups take one
 * element from the matching iterator. Lower, floor, ceiling and higher ask a head or tail view for
 * its last or first entry. descendingMap wraps this map so its order comes from
 * descendingEntryIterator.
 */
package o;

import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;

public abstract class NavigableMapBase<K, V> extends Maps.IteratorBasedAbstractMap<K, V> implements NavigableMap<K, V> {
    public Map.Entry<K, V> firstEntry() {
        // Iterators.getNext gives null instead of throwing when the map is empty.
        return Iterators.getNext(entryIterator(), null);
    }

    protected abstract Iterator<Map.Entry<K, V>> descendingEntryIterator();

    public Map.Entry<K, V> lastEntry() {
        return Iterators.getNext(descendingEntryIterator(), null);
    }

    public Map.Entry<K, V> pollFirstEntry() {
        // pollNext removes the entry through the iterator, so the subclass's iterators must
        // support remove.
        return Iterators.pollNext(entryIterator());
    }

    public Map.Entry<K, V> pollLastEntry() {
        return Iterators.pollNext(descendingEntryIterator());
    }

    public K firstKey() {
        Map.Entry<K, V> entry = firstEntry();
        if (entry != null) {
            return entry.getKey();
        }
        // Unlike firstEntry, an empty map makes firstKey throw, as NavigableMap requires.
        throw new NoSuchElementException();
    }

    public K lastKey() {
        Map.Entry<K, V> entry = lastEntry();
        if (entry != null) {
            return entry.getKey();
        }
        throw new NoSuchElementException();
    }

    public Map.Entry<K, V> lowerEntry(K k) {
        // Example: with keys 1, 3, 5 and k = 3, the exclusive head view holds only 1, so
        // lowerEntry returns 1, while floorEntry below returns 3.
        return headMap(k, false).lastEntry();
    }

    public Map.Entry<K, V> floorEntry(K k) {
        return headMap(k, true).lastEntry();
    }

    public Map.Entry<K, V> ceilingEntry(K k) {
        return tailMap(k, true).firstEntry();
    }

    public Map.Entry<K, V> higherEntry(K k) {
        return tailMap(k, false).firstEntry();
    }

    public K lowerKey(K k) {
        return Maps.keyOrNull(lowerEntry(k));
    }

    public K floorKey(K k) {
        return Maps.keyOrNull(floorEntry(k));
    }

    public K ceilingKey(K k) {
        return Maps.keyOrNull(ceilingEntry(k));
    }

    public K higherKey(K k) {
        return Maps.keyOrNull(higherEntry(k));
    }

    /**
     * The SortedMap-style views keep that interface's bounds: lower inclusive, upper exclusive.
     */
    public SortedMap<K, V> subMap(K k, K k2) {
        return subMap(k, true, k2, false);
    }

    public SortedMap<K, V> headMap(K k) {
        return headMap(k, false);
    }

    public SortedMap<K, V> tailMap(K k) {
        return tailMap(k, true);
    }

    public NavigableSet<K> navigableKeySet() {
        return new Maps.NavigableKeySet<>(this);
    }

    public Set<K> keySet() {
        return navigableKeySet();
    }

    public NavigableSet<K> descendingKeySet() {
        return descendingMap().navigableKeySet();
    }

    public NavigableMap<K, V> descendingMap() {
        return new DescendingMap();
    }

    /**
     * Guava's DescendingMap reverses forward(). entryIterator is overridden so reverse iteration
     * uses the subclass's own descending iterator.
     */
    final class DescendingMap extends Maps.DescendingMap<K, V> {
        private DescendingMap() {}

        @Override
        public NavigableMap<K, V> forward() {
            return NavigableMapBase.this;
        }

        @Override
        public Iterator<Map.Entry<K, V>> entryIterator() {
            return NavigableMapBase.this.descendingEntryIterator();
        }
    }
}
