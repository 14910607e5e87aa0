/*
 * An object pool whose values can also be fetched by integer index. release is redeclared from
 * ObjectPool.
 */
package shared;

public interface IndexedPool<V> extends ObjectPool<V>, PoolMarker
{
    public abstract V get(int index);

    @Override
    public abstract void release(V value);
}
