package common

/** The key under which a scroll position's cached entry is kept. */
class ScrollCacheKey(val key: String)
