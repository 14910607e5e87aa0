/*
 * Small reuse pool. acquire returns a queued object, or calls the subclass's create when the queue
 * is empty. release queues an object only while fewer than 20 are held and drops it otherwise.
 * Objects are not reset here, so callers must clear any state themselves.
 */
package common;

import com.bumptech.glide.util.Util;
import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    // Keeps at most 20 idle objects for reuse.
    private final Queue<T> pool = Util.createQueue(20);

    abstract T create();

    ObjectPool() {
    }

    T acquire() {
        T t = this.pool.poll();
        return t == null ? create() : t;
    }

    public void release(T t) {
        if (this.pool.size() < 20) {
            this.pool.offer(t);
        }
    }
}
