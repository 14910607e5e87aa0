// Stand-in for the unserved Sendbird Chat SDK: the local cache's settings the app passes in its init parameters
// (the in-memory server keeps no local cache, so they are only held).
package com.sendbird.android.caching

enum class CachedDataClearOrder { MESSAGE_COLLECTION_ACCESSED_AT }

class LocalCacheConfig {
    var maxSize: Long = 256L
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
}
