/*
 * Stores values in two levels, first by TypeDescriptor and then by a typed Key. set creates the
 * inner map the first time a descriptor is seen. get returns null when either level has no entry,
 * and getOrPut calls the factory on such a miss and stores its result. Key overrides neither
 * equals nor hashCode, so two Key instances never match each other.
 */
package common;

import java.util.Map;

public final class SchemaCache
{
    private final Map<TypeDescriptor, Map<Key<Object>, Object>> entries;
    
    public SchemaCache() {
        this.entries = CacheMaps.create(1);
    }
    
    public final <T> void set(final TypeDescriptor descriptor, final Key<T> key, final T value) {
        RuntimeChecks.checkParameter(descriptor, "descriptor");
        RuntimeChecks.checkParameter(key, "key");
        RuntimeChecks.checkParameter(value, "value");
        final Map<TypeDescriptor, Map<Key<Object>, Object>> entries = this.entries;
        Object keyMap = entries.get(descriptor);
        if (keyMap == null) {
            keyMap = CacheMaps.create(1);
            ((Map) entries).put(descriptor, keyMap);
        }
        ((Map) keyMap).put(key, value);
    }
    
    public final <T> T getOrPut(final TypeDescriptor descriptor, final Key<T> key, final ValueFactory<? extends T> defaultValue) {
        RuntimeChecks.checkParameter(descriptor, "descriptor");
        RuntimeChecks.checkParameter(key, "key");
        RuntimeChecks.checkParameter(defaultValue, "defaultValue");
        final Object cached = this.get(descriptor, key);
        // Any null lookup counts as a miss, so the factory runs whenever nothing is stored for
        // this descriptor and key pair.
        if (cached == null) {
            final T created = defaultValue.invoke();
            this.set(descriptor, key, created);
            return created;
        }
        return (T) cached;
    }
    
    public final <T> T get(final TypeDescriptor descriptor, final Key<T> key) {
        RuntimeChecks.checkParameter(descriptor, "descriptor");
        RuntimeChecks.checkParameter(key, "key");
        final Map<Key<Object>, Object> map = this.entries.get(descriptor);
        Object value;
        if (map == null) {
            value = null;
        }
        else {
            value = map.get(key);
        }
        T result;
        if (value != null) {
            result = (T)value;
        }
        else {
            result = null;
        }
        return result;
    }
    
    /**
     * Key has no members, so its type parameter only ties a value type to the key at compile time,
     * and the unchecked casts in get and getOrPut depend on set having stored a matching type.
     */
    public static final class Key<T>
    {
    }
}
