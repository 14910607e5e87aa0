package app;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Loader whose data is the model itself. It accepts every model and never transforms it.
 */
public class PassThroughLoader<Model> implements Loader<Model, Model> {
    /**
     * Holds no state, so one instance serves every type parameter and the unchecked cast in
     * getInstance is harmless.
     */
    private static final PassThroughLoader<?> INSTANCE = new PassThroughLoader<>();

    public static class EmptyFactory<Model> implements LoaderFactory<Model, Model> {
        private static final EmptyFactory<?> INSTANCE = new EmptyFactory<>();

        public static <T> EmptyFactory<T> getInstance() {
            return (EmptyFactory<T>) INSTANCE;
        }

        @Deprecated
        public EmptyFactory() {
        }

        @Override
        public Loader<Model, Model> build(LoaderRegistry registry) {
            return PassThroughLoader.getInstance();
        }
    }

    static class EmptyFetcher<Model> implements Fetcher<Model> {
        private final Model model;

        @Override
        public void cleanup() {
        }

        @Override
        public void fetch(Priority priority, Fetcher.FetchCallback<? super Model> callback) {
            // Delivers synchronously on the calling thread. Nothing is held, so cleanup and cancel
            // have nothing to do.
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
            // Uses the runtime class of the model, so the model must not be null here.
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
    public Loader.LoadRequest<Model> buildRequest(Model model, int i, int i2, LoadOptions options) {
        return new Loader.LoadRequest<>(new ModelKey(model), new EmptyFetcher(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }
}
