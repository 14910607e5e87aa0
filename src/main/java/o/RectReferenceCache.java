/*
 * Keeps soft references to CachedRect objects in a concurrent map used as a set. A single shared
 * instance is created on first use through the holder class. Each track call registers a new
 * reference with the shared queue and then removes entries whose referents the collector has
 * cleared and enqueued.
 */
package o;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class RectReferenceCache {

  static final class Holder {
    static final RectReferenceCache INSTANCE = new RectReferenceCache();
  }

  public static RectReferenceCache getInstance() {
    return Holder.INSTANCE;
  }

  private final Map<SoftReference<CachedRect>, Boolean> references;
  private final ReferenceQueue<CachedRect> referenceQueue;

  RectReferenceCache() {
    references = new ConcurrentHashMap<>();
    referenceQueue = new ReferenceQueue<>();
  }

  public SoftReference<CachedRect> track(CachedRect rect) {
    SoftReference<CachedRect> reference = new SoftReference<>(rect, referenceQueue);

    // The Boolean value carries no meaning. The map keeps each SoftReference object reachable so
    // it can reach the queue.
    references.put(reference, true);

    // Purging happens only here, so cleared entries stay in the map until the next track call.
    purgeReferences();

    return reference;
  }

  // Drops entries whose referents have been collected.
  private void purgeReferences() {
    Reference<? extends CachedRect> ref = null;
    while ((ref = referenceQueue.poll()) != null) {
      references.remove(ref);
    }
  }
}
