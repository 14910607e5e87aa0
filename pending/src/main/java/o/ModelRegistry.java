/*
 * Maps model classes to data loaders, with a lock on the registry. Registration and replacement
 * pass factories to the multi-loader factory and then drop every cached result. A lookup builds
 * the loader list for a model's runtime class once, wraps it as unmodifiable and caches it until
 * the next change. getLoaders then keeps only the loaders that accept the given model instance,
 * and throws when the class has no loaders or none of them accept it.
 */
package o;

import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelRegistry {
    private final ModelCache cache = new ModelCache();
    private final MultiLoaderFactory loaderFactory;

    private ModelRegistry(MultiLoaderFactory multiLoaderFactory) {
        this.loaderFactory = multiLoaderFactory;
    }

    public ModelRegistry(Pools.Pool<List<Throwable>> pool) {
        this(new MultiLoaderFactory(pool));
    }

    public <Model, Data> void register(Class<Model> modelClass, Class<Data> dataClass, LoaderFactory<? extends Model, ? extends Data> factory) {
        synchronized (this) {
            this.loaderFactory.append(modelClass, dataClass, factory);
            // Clearing after each change stops cached lists from missing the new factory; they are
            // rebuilt lazily on the next lookup.
            this.cache.clear();
        }
    }

    public <Model, Data> void replace(Class<Model> modelClass, Class<Data> dataClass, LoaderFactory<? extends Model, ? extends Data> factory) {
        synchronized (this) {
            consume(this.loaderFactory.replace(modelClass, dataClass, factory));
            this.cache.clear();
        }
    }

    private static <Model, Data> void consume(List<LoaderFactory<? extends Model, ? extends Data>> list) {
        for (LoaderFactory<? extends Model, ? extends Data> factory : list) {
        }
    }

    public <A> List<ModelDataLoader<A, ?>> getLoaders(A model) {
        // Lookup uses the model's exact runtime class, so a subclass gets its own cache entry.
        List<ModelDataLoader<A, ?>> loadersForClass = getLoadersForClass(classOf(model));
        if (!loadersForClass.isEmpty()) {
            int size = loadersForClass.size();
            // Starts as the shared empty list and is replaced only when a loader first matches, so
            // no list is allocated unless some loader handles the model.
            List<ModelDataLoader<A, ?>> filteredLoaders = Collections.emptyList();
            boolean first = true;
            for (int i = 0; i < size; i++) {
                ModelDataLoader<A, ?> loader = loadersForClass.get(i);
                if (loader.handles(model)) {
                    if (first) {
                        // Sized for the loaders still left to check: with 5 loaders and the first
                        // match at index 2, capacity is 3.
                        filteredLoaders = new ArrayList<>(size - i);
                        first = false;
                    }
                    filteredLoaders.add(loader);
                }
            }
            if (filteredLoaders.isEmpty()) {
                // Loaders exist for the class but none accept this instance; the candidate list is
                // passed into the exception.
                throw new Registry.NoModelLoaderAvailableException(model, loadersForClass);
            }
            return filteredLoaders;
        }
        throw new Registry.NoModelLoaderAvailableException(model);
    }

    public List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> dataClasses;
        synchronized (this) {
            dataClasses = this.loaderFactory.getDataClasses(modelClass);
        }
        return dataClasses;
    }

    private <A> List<ModelDataLoader<A, ?>> getLoadersForClass(Class<A> modelClass) {
        List<ModelDataLoader<A, ?>> list;
        synchronized (this) {
            // Check and insert happen under one lock, so two threads cannot both build and put the
            // same class, which put would reject.
            list = (List<ModelDataLoader<A, ?>>) this.cache.get(modelClass);
            if (list == null) {
                list = Collections.unmodifiableList(this.loaderFactory.build(modelClass));
                this.cache.put(modelClass, list);
            }
        }
        return list;
    }

    private static <A> Class<A> classOf(A model) {
        return (Class<A>) model.getClass();
    }

    static class ModelCache {
        private final Map<Class<?>, CacheEntry<?>> entries = new HashMap();

        public void clear() {
            this.entries.clear();
        }

        public <Model> void put(Class<Model> modelClass, List<ModelDataLoader<Model, ?>> list) {
            // A second put for the same class throws; callers must check get first.
            if (this.entries.put(modelClass, new CacheEntry<>(list)) != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Already cached loaders for model: ");
                sb.append(modelClass);
                throw new IllegalStateException(sb.toString());
            }
        }

        public <Model> List<ModelDataLoader<Model, ?>> get(Class<Model> modelClass) {
            CacheEntry<?> cacheEntry = this.entries.get(modelClass);
            if (cacheEntry == null) {
                return null;
            }
            return (List<ModelDataLoader<Model, ?>>) cacheEntry.loaders;
        }

        static class CacheEntry<Model> {
            final List<ModelDataLoader<Model, ?>> loaders;

            public CacheEntry(List<ModelDataLoader<Model, ?>> list) {
                this.loaders = list;
            }
        }
    }
}
