/*
 * Map.Entry that forwards key, value, setValue, equals and hashCode to delegateEntry.
 * standardEquals gives an alternative equality that compares key and value through this object's
 * own getKey and getValue, so overriding those changes its result.
 */
package o;

import java.util.Map;

public abstract class ForwardingMapEntry<K, V> extends DelegatingObject implements Map.Entry<K, V> {

    protected abstract Map.Entry<K, V> delegateEntry();

    @Override
    protected Object delegate() {
        return delegateEntry();
    }

    @Override
    public K getKey() {
        return delegateEntry().getKey();
    }

    @Override
    public V getValue() {
        return delegateEntry().getValue();
    }

    @Override
    public V setValue(V value) {
        return delegateEntry().setValue(value);
    }

    @Override
    public boolean equals(Object object) {
        return delegateEntry().equals(object);
    }

    @Override
    public int hashCode() {
        return delegateEntry().hashCode();
    }

    protected boolean standardEquals(Object object) {
        // Any Map.Entry with equal key and value matches, whatever its class; other objects never
        // do.
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
            return ObjectChecks.areEqual(this.getKey(), that.getKey())
                    && ObjectChecks.areEqual(this.getValue(), that.getValue());
        }
        return false;
    }

}
