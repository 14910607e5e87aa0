/*
 * Static helpers for ReadOnlyList: factories for empty, one-element and copied lists, builder
 * creation, query helpers that delegate to the list's own methods, and mutator entry points that
 * always throw. copyOf picks a representation by element count. Any ReadOnlyList input is handed
 * back through its own asReadOnlyList rather than being copied. Each mutator exists only to reject
 * the call, so code must build lists through copyOf or a builder and never change them afterward.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

@SynthesizedClassV2(kind = 8, versionHash = "7a5b85d3ee2e0991ca3502602e9389a98f55c0576b887125894a7ec03823f8d3")
public final class ImmutableLists<E> {
    
    public static Iterator iterator(ReadOnlyList list) {
        return list.iterator();
    }
    
    public static ListIterator listIterator(ReadOnlyList list) {
        return list.listIterator();
    }
    
    public static <E> ReadOnlyList<E> of() {
        return EmptyReadOnlyList.instance();
    }
    
    public static <E> ReadOnlyList<E> of(E e) {
        return SingletonReadOnlyList.of(e);
    }
    
    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> collection) {
        return copyOf(collection, "Immutable list");
    }
    
    public static <E> ReadOnlyList<E> copyOf(Collection<? extends E> collection, String str) {
        // The collection must be non-null, and str is the label passed to the check. The same str
        // is also forwarded to the element factories below.
        Checks.checkNotNull(collection, str);
        // An existing ReadOnlyList is converted through its own method, so no element copy is made
        // here.
        if (collection instanceof ReadOnlyList) {
            return ((ReadOnlyList) collection).asReadOnlyList();
        }
        int size = collection.size();
        // Size 0 returns the shared empty instance. Size 1 wraps the collection's first element as
        // a singleton. Anything larger copies toArray() into an array-backed list. For example, a
        // two-element ArrayList takes the last branch with a two-slot array.
        return size != 0 ? size != 1 ? ArrayReadOnlyList.ofArray(collection.toArray(), str) : SingletonReadOnlyList.ofNonNull(ReadOnlyList.Builder.firstOf(collection), str) : EmptyReadOnlyList.instance();
    }
    
    public static <E> ReadOnlyList.Builder<E> builder() {
        return new ReadOnlyList.Builder<>((byte) 0);
    }
    
    public static <E> ReadOnlyList.Builder<E> builder(int expectedSize) {
        return new ReadOnlyList.Builder<>(expectedSize, (byte) 0);
    }
    
    public static boolean isEmpty(ReadOnlyList list) {
        return list.size() == 0;
    }
    
    public static boolean contains(ReadOnlyList list, Object obj) {
        // indexOf reports a missing element as a negative index, so any non-negative result means
        // the object is present.
        return list.indexOf(obj) >= 0;
    }
    
    /**
     * Stops at the first element the list does not contain. An empty collection passes the loop
     * and yields true.
     */
    public static boolean containsAll(ReadOnlyList list, Collection collection) {
        Checks.checkNotNull(collection, "Collection");
        for (Object obj : collection) {
            if (!list.contains(obj)) {
                return false;
            }
        }
        return true;
    }
    
    public static ReadOnlyList.ReadOnlyListIterator unmodifiableIterator(ReadOnlyList list) {
        return list.listIterator();
    }
    
    public static ReadOnlyList.ReadOnlyListIterator unmodifiableListIterator(ReadOnlyList list) {
        // Starts at index 0, the same position the no-argument listIterator uses above.
        return list.listIterator(0);
    }
    
    @Deprecated
    public static boolean add() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static boolean remove() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static boolean addAll() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static boolean removeAll() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static boolean retainAll() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static boolean removeIf() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static void clear() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static void addAt() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static Object set() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static Object removeAt() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static boolean addAllAt() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static void replaceAll() {
        throw new UnsupportedOperationException();
    }
    
    @Deprecated
    public static void sort() {
        throw new UnsupportedOperationException();
    }
    
    /**
     * Returns the same instance unchanged; no copy is made.
     */
    public static ReadOnlyList asImmutable(ReadOnlyList list) {
        return list;
    }
}
