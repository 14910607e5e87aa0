/*
 * Glide loader that turns a GlideUrl into an InputStream through HttpUrlFetcher, taking the
 * connection timeout from the request Options. An optional ModelCache first maps equal URLs to one
 * shared instance. Factory gives every loader it builds the same 500-entry cache.
 */
package o;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class TimeoutUrlLoader implements ModelLoader {
    /**
     * Its key matches Glide's own HTTP loader timeout option, and Options lookups go by key, so a
     * timeout set through either option reaches this loader; 2500 ms applies when none is set.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final ModelCache<GlideUrl, GlideUrl> modelCache;

    public TimeoutUrlLoader() {
        this(null);
    }

    public TimeoutUrlLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override // o.ModelLoader
    public ModelLoader.LoadData buildLoadData(Object obj, int i, int i2, Options bitmapListener) {
        return createLoadData((GlideUrl) obj, bitmapListener);
    }

    public ModelLoader.LoadData<InputStream> createLoadData(GlideUrl glideUrl, Options bitmapListener) {
        GlideUrl glideUrl2;
        ModelCache<GlideUrl, GlideUrl> modelCache = this.modelCache;
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache keys on the URL alone. The first URL
            // seen is stored as its own value, and later equal URLs reuse that instance.
            GlideUrl glideUrl3 = modelCache.get(glideUrl, 0, 0);
            if (glideUrl3 == null) {
                this.modelCache.put(glideUrl, 0, 0, glideUrl);
                glideUrl2 = glideUrl;
            } else {
                glideUrl2 = glideUrl3;
            }
        } else {
            glideUrl2 = glideUrl;
        }
        return new ModelLoader.LoadData<>(glideUrl2, new HttpUrlFetcher(glideUrl2, bitmapListener.get(TIMEOUT).intValue()));
    }

    @Override // o.ModelLoader
    public boolean handles(Object obj) {
        // Accepts every model for as long as isEnabled returns true, which it does unless a
        // subclass overrides it.
        return isEnabled();
    }

    public boolean isEnabled() {
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Shared by every loader this factory builds, so canonical URLs persist across builds.
         */
        private final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500L);

        @Override // o.ModelLoaderFactory
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new TimeoutUrlLoader(this.modelCache);
        }

        @Override // Glide's factories release what they hold here; this one holds only its cache
        public void teardown() {
        }
    }
}
