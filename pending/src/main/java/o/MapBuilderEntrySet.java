/*
 * Live entry-set view of a Kotlin MapBuilder. Size, lookups, iteration, single removals and clear
 * all go straight to the backing builder, so changes made through the view appear in the map.
 * Entries cannot be added through it, and bulk removals first run the builder's mutability check.
 */
package o;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntrySet<K, V> extends AbstractEntrySet {
    private final MapBuilder<K, V> backing;

    public MapBuilderEntrySet(MapBuilder<K, V> backing) {
        super();
        Intrinsics.checkNotNullParameter((Object)backing, "backing");
        this.backing = backing;
    }

    @Override
    public int getSize() {
        return this.backing.size();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean containsEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter((Object)element, "element");
        return this.backing.containsEntry$kotlin_stdlib(element);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // Returns the builder's own entry iterator, cast to the entry type without wrapping.
        return (Iterator) this.backing.entriesIterator$kotlin_stdlib();
    }

    @Override
    public boolean removeEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter((Object)element, "element");
        return this.backing.removeEntry$kotlin_stdlib(element);
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter((Object)elements, "elements");
        return this.backing.containsAllEntries$kotlin_stdlib(elements);
    }

    /**
     * Static and unconditional. add(Object) casts its argument and lands here, so adding through
     * this view always ends in an exception.
     */
    public static boolean addEntry(Map.Entry element) {
        Intrinsics.checkNotNullParameter((Object)element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter((Object)elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter((Object)elements, "elements");
        // The mutability check runs before the superclass's bulk removal starts, and retainAll
        // below follows the same order.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter((Object)elements, "elements");
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }

    @Override
    public void clear() {
        // Empties the backing map itself.
        this.backing.clear();
    }

    @Override
    public boolean add(Object object) {
        return addEntry((Map.Entry)object);
    }
}
