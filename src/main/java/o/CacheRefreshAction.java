package o;

import io.reactivex.functions.Consumer;

/** o.CacheManager's periodic tick: each tick refetches the cache categories. */
public final class CacheRefreshAction implements Consumer<Long> {
    private final CacheManager cacheManager;

    public CacheRefreshAction(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void accept(Long tick) throws Exception {
        cacheManager.refreshCache();
    }
}
