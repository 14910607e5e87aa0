package o

/** Access to one o.CacheHolder (written from its one call, CacheAccess(holder) in CacheHolder's init). */
class CacheAccess(val holder: CacheHolder)
