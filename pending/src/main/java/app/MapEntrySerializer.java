/*
 * Wraps a MapEntry holding key and value wire types plus a key and value, and serializes a
 * key/value pair through PictureKt helpers. writeTo and computeSize read only the entry's two
 * types, pairing the key with field 1 and the value with field 2. computeMessageSize adds two
 * CodedOutputStream results around computeSize for a given number n.
 */
package app;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

import o.PictureKt;

public class MapEntrySerializer<K, V> {
    private final MapEntry<K, V> entry;

    /**
     * Private, so instances come only from create.
     */
    private MapEntrySerializer(WireFormat.FieldType keyType, K k, WireFormat.FieldType valueType, V v) {
        this.entry = new MapEntry<K, V>(keyType, k, valueType, v);
    }

    public static <K, V> MapEntrySerializer<K, V> create(WireFormat.FieldType keyType, K k, WireFormat.FieldType valueType, V v) {
        return new MapEntrySerializer<K, V>(keyType, k, valueType, v);
    }

    // The key is written as field 1, the value as field 2.
    static <K, V> void writeTo(CodedOutputStream codedOutputStream, MapEntry<K, V> mapEntry, K k, V v) throws IOException {
        PictureKt.values(codedOutputStream, mapEntry.keyType, 1, k);
        PictureKt.values(codedOutputStream, mapEntry.valueType, 2, v);
    }

    /**
     * Sums PictureKt.Instrument for the key under field 1 and the value under field 2, the same
     * type and field pairs that writeTo uses.
     */
    static <K, V> int computeSize(MapEntry<K, V> mapEntry, K k, V v) {
        return PictureKt.Instrument(mapEntry.keyType, 1, k) + PictureKt.Instrument(mapEntry.valueType, 2, v);
    }

    /**
     * Uses the stored entry's types but the k and v passed in, not entry.key or entry.value.
     */
    public int computeMessageSize(int n, K k, V v) {
        return CodedOutputStream.invoke(n) + CodedOutputStream.ag$a(MapEntrySerializer.computeSize(this.entry, k, v));
    }

    MapEntry<K, V> getEntry() {
        return this.entry;
    }

    public static class MapEntry<K, V> {
        public final WireFormat.FieldType keyType;
        public final K key;
        public final WireFormat.FieldType valueType;
        public final V value;

        public MapEntry(WireFormat.FieldType keyType, K k, WireFormat.FieldType valueType, V v) {
            this.keyType = keyType;
            this.key = k;
            this.valueType = valueType;
            this.value = v;
        }
    }
}
