package o;

import com.app.dream11.core.service.HttpInterface;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** o.CacheManager's fetch step: whatever triggered it, requests the API cache configuration on the given API. */
public final class CacheConfigFetcher implements Function<Object, ObservableSource<?>> {
    private final HttpInterface api;

    public CacheConfigFetcher(HttpInterface api) {
        this.api = api;
    }

    @Override
    public ObservableSource<?> apply(Object trigger) throws Exception {
        return CacheManager.fetchCacheConfiguration(api);
    }
}
