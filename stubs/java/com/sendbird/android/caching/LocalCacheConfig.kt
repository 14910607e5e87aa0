// Stand-in for the unserved Sendbird Chat SDK: the order in which its local cache clears cached data, which the
// first commit's com.sendbird.android.caching.LocalCacheConfig names (the in-memory server keeps no local cache).
package com.sendbird.android.caching

enum class CachedDataClearOrder { MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM }
