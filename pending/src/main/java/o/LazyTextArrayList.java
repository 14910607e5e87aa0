/*
 * A string list that can be made immutable, whose entries may be stored as String, ByteString or
 * UTF-8 byte arrays and are decoded only when read. getRaw, which get uses, decodes an entry and
 * writes the String back in its place. asString decodes the values that set and removeAt return
 * without storing anything. Each mutator calls checkMutable before touching the backing list, and
 * changes in size bump modCount. asList and getRawValue expose the stored objects undecoded, which
 * lets addAll copy another such list without decoding it.
 */
package o;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyTextArrayList extends ProtoListBase implements LazyTextList, RandomAccess {
    static {
        new LazyTextArrayList().makeImmutable();
    }

    // Holds String, ByteString or UTF-8 byte[] entries; decoded ones are cached as String.
    private final List<Object> elements;

    @Override
    public boolean isModifiable() {
        return super.isModifiable();
    }

    @Override
    public ProtoSupport.CopyableList mutableCopyWithCapacity(int i) {
        // Copies the stored entries as they are, so ByteString and byte[] entries stay undecoded
        // in the copy.
        return copyWithCapacity(i);
    }

    @Override
    public void add(int i, Object obj) {
        // Only String values are accepted; any other object fails the cast with a
        // ClassCastException before the list changes.
        add(i, (String) obj);
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public Object get(int i) {
        return getRaw(i);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public Object remove(int i) {
        return removeAt(i);
    }

    @Override
    public boolean remove(Object obj) {
        return super.remove(obj);
    }

    @Override
    public boolean removeAll(Collection collection) {
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection collection) {
        return super.retainAll(collection);
    }

    @Override
    public Object set(int i, Object obj) {
        return set(i, (String) obj);
    }

    public LazyTextArrayList() {
        // Starts the backing list with a capacity of 10.
        this(10);
    }

    public LazyTextArrayList(int i) {
        this(new ArrayList<Object>(i));
    }

    private LazyTextArrayList(ArrayList<Object> arrayList) {
        this.elements = arrayList;
    }

    public LazyTextArrayList copyWithCapacity(int i) {
        // A capacity below the current size throws; with 5 entries, copyWithCapacity(3) fails and
        // copyWithCapacity(5) succeeds.
        if (i >= size()) {
            ArrayList<Object> arrayList = new ArrayList<>(i);
            arrayList.addAll(this.elements);
            return new LazyTextArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    public String getRaw(int i) {
        Object obj = this.elements.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            // The decoded String replaces the entry only when the bytes are valid UTF-8; otherwise
            // the bytes are kept and decoded again on each read, so a lossy decode never
            // overwrites them.
            if (byteString.isValidUtf8()) {
                this.elements.set(i, stringUtf8);
            }
            return stringUtf8;
        }
        // Any entry that is neither a String nor a ByteString is cast to a byte array.
        byte[] bytes = (byte[]) obj;
        String decodeUtf8 = ProtoSupport.decodeUtf8(bytes);
        if (ProtoSupport.isValidUtf8(bytes)) {
            this.elements.set(i, decodeUtf8);
        }
        return decodeUtf8;
    }

    @Override
    public int size() {
        return this.elements.size();
    }

    public String set(int i, String str) {
        checkMutable();
        // The previous entry is returned decoded, but that decoded form is not stored; modCount is
        // left alone because the size does not change.
        return asString(this.elements.set(i, str));
    }

    public void add(int i, String str) {
        checkMutable();
        this.elements.add(i, str);
        this.modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        checkMutable();
        if (collection instanceof LazyTextList) {
            // Another lazy list is read through its raw view, so its entries are copied without
            // being decoded.
            collection = ((LazyTextList) collection).asList();
        }
        boolean addAll = this.elements.addAll(i, collection);
        // modCount rises even when the collection was empty and nothing was added.
        this.modCount++;
        return addAll;
    }

    public String removeAt(int i) {
        checkMutable();
        Object remove = this.elements.remove(i);
        this.modCount++;
        return asString(remove);
    }

    @Override
    public void clear() {
        checkMutable();
        this.elements.clear();
        this.modCount++;
    }

    @Override
    public void add(ByteString byteString) {
        checkMutable();
        // Appends the bytes undecoded at the end; getRaw decodes them on the first read.
        this.elements.add(byteString);
        this.modCount++;
    }

    @Override
    public Object getRawValue(int i) {
        return this.elements.get(i);
    }

    private static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteString) {
            return ((ByteString) obj).toStringUtf8();
        }
        return ProtoSupport.decodeUtf8((byte[]) obj);
    }

    @Override
    public List<?> asList() {
        // The view is live and read-only, and it holds the raw stored objects, not decoded
        // strings.
        return Collections.unmodifiableList(this.elements);
    }

    @Override
    public LazyTextList getUnmodifiableView() {
        // A list that is no longer modifiable is returned as it is; a modifiable one is wrapped in
        // UnmodifiableTextList.
        if (isModifiable()) {
            return new UnmodifiableTextList(this);
        }
        return this;
    }
}
