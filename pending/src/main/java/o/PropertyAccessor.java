package o;

/**
 * Reads and writes a V on receiver T for the given property reference.
 */
public interface PropertyAccessor<T, V> {
    V getValue(T t, PropertyReference<?> property);

    void setValue(T t, PropertyReference<?> property, V v);
}
