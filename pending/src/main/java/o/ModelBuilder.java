/*
 * Collects the dependencies for an ImageControllerModel and assembles one on demand. init stores
 * all seven values in fields, and build passes six of them to createModel, then applies the
 * enabled flag from the supplier. Calling build before init passes the fields' default nulls to
 * createModel. Subclasses can override createModel to return a different model, and build still
 * applies the enabled flag to it.
 */
package o;

import android.content.res.Resources;

import com.facebook.common.internal.ImmutableList;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;

import java.util.concurrent.Executor;

public class ModelBuilder {
    private DeferredReleaseTracker tracker;
    private ValueSupplier<Boolean> enabledSupplier;
    private ImmutableList<DrawableFactory> drawableFactories;
    private Resources resources;
    private Executor executor;
    private MemoryCache<ImageCacheKey, CloseableImage> cache;
    private DrawableFactory drawableFactory;

    /**
     * Overwrites every field, so a second call replaces the whole configuration for later build
     * calls.
     */
    public void init(Resources resources, DeferredReleaseTracker tracker, DrawableFactory drawableFactory,
                     Executor executor, MemoryCache<ImageCacheKey, CloseableImage> memoryCache,
                     ImmutableList<DrawableFactory> drawableFactories, ValueSupplier<Boolean> enabledSupplier) {
        this.resources = resources;
        this.tracker = tracker;
        this.drawableFactory = drawableFactory;
        this.executor = executor;
        this.cache = memoryCache;
        this.drawableFactories = drawableFactories;
        this.enabledSupplier = enabledSupplier;
    }

    public ImageControllerModel build() {
        ImageControllerModel model = createModel(this.resources, this.tracker, this.drawableFactory,
                this.executor, this.cache, this.drawableFactories);
        ValueSupplier<Boolean> enabledSupplier = this.enabledSupplier;
        // A null supplier leaves the enabled state as the model's constructor set it. get is
        // called on every build, so each model takes the supplier's value at build time. A
        // supplier returning null makes the unboxing throw NullPointerException.
        if (enabledSupplier != null) {
            model.setEnabled(enabledSupplier.get().booleanValue());
        }
        return model;
    }

    protected ImageControllerModel createModel(Resources resources, DeferredReleaseTracker tracker,
                                               DrawableFactory drawableFactory, Executor executor,
                                               MemoryCache<ImageCacheKey, CloseableImage> memoryCache,
                                               ImmutableList<DrawableFactory> drawableFactories) {
        return new ImageControllerModel(resources, tracker, drawableFactory, executor, memoryCache,
                drawableFactories);
    }
}
