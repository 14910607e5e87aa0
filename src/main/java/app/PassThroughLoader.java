/*
 * Glide model loader that uses the model itself as the loaded data, with no I/O or transformation.
 * buildLoadData keys each load by an ObjectKey over the model, so cache hits depend on the model's
 * equals and hashCode, and it ignores the requested size and options. The fetcher answers loadData
 * synchronously by passing the same model to the callback and reports it as local data. The
 * factory always builds the one shared loader. Both singletons can be cast to any model type
 * because they keep no per-type state.
 */
package app;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class PassThroughLoader<Model> implements ModelLoader<Model, Model> {
    private static final PassThroughLoader<?> INSTANCE = new PassThroughLoader<>();

    public static class EmptyFactory<Model> implements ModelLoaderFactory<Model, Model> {
        private static final EmptyFactory<?> INSTANCE = new EmptyFactory<>();

        public static <T> EmptyFactory<T> getInstance() {
            return (EmptyFactory<T>) INSTANCE;
        }

        @Deprecated
        public EmptyFactory() {
        }

        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory registry) {
            return PassThroughLoader.getInstance();
        }

        @Override
        public void teardown() {
        }
    }

    static class EmptyFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        @Override
        public void cleanup() {
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            callback.onDataReady(this.model);
        }

        @Override
        public void cancel() {
        }

        EmptyFetcher(Model model) {
            this.model = model;
        }

        @Override
        public Class<Model> getDataClass() {
            // Uses the runtime class of the model, which may be a subclass of the declared Model
            // type.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }
    }

    public static <T> PassThroughLoader<T> getInstance() {
        return (PassThroughLoader<T>) INSTANCE;
    }

    @Deprecated
    public PassThroughLoader() {
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(Model model, int i, int i2, Options options) {
        return new ModelLoader.LoadData<>(new ObjectKey(model), new EmptyFetcher(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }
}
