package common

/** The key under which an animation's cached entry is kept. */
class AnimationCacheKey(val key: String)
