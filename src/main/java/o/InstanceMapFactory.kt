/*
 * Creates the empty map that CacheHolder lazily uses to keep its holders by key.
 */
package o

import java.util.HashMap

object InstanceMapFactory : () -> HashMap<Int, CacheHolder> {
    override fun invoke(): HashMap<Int, CacheHolder> {
        return HashMap()
    }
}
