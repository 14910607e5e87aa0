/*
 * Callback interface with three methods, each receiving a
 * ResourceManagerInternal$ColorFilterLruCache and a boolean flag; one also takes an int.
 */
package o;

public interface getBoolean {
    void $values(ResourceManagerInternal$ColorFilterLruCache cache, boolean flag, int i);

    void Instrument(ResourceManagerInternal$ColorFilterLruCache cache, boolean flag);

    void valueOf(ResourceManagerInternal$ColorFilterLruCache cache, boolean flag);
}
