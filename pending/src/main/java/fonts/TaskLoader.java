/*
 * Runs loads on a thread pool taken from the engine. init stores the engine and reads the executor
 * registered under ExecutorKey, then load starts a new Loader on that executor, so init must come
 * before any load. Options is a separate LoaderTask that holds plain settings fields, has a no-op
 * init and turns caching off.
 */
package fonts;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import jmjou.jmjou_2;

/**
 * A {@link LoaderTask} that runs its loads on a thread pool executor.
 */
public final class TaskLoader implements LoaderTask, Cacheable {

    public jmjou_2 engine;
    public ThreadPoolExecutor executor;

    @Override
    public void init(final jmjou_2 engine,
                     final jmjou_2.chmha config) {
        this.engine = engine;
        // The executor is looked up once here, and every later load reuses it.
        this.executor = engine.Instrument(ExecutorKey.class).executor;
    }

    @Override
    public void load(final String tag, final Map params,
                     final String url, final LoadCallback callback) {
        // Each call builds a new Loader from this task, the fixed flags true and false, and the
        // caller's arguments.
        new Loader(this, tag, true, false, params,
                url, callback).executeOnExecutor(executor);
    }

    @Override
    public boolean isCachingAllowed() {
        return true;
    }

    public static final class Options implements LoaderTask {

        public int count;
        public boolean enabled;
        public String tag;

        @Override
        public void init(final jmjou_2 engine, final jmjou_2.chmha config) {
        }

        @Override
        public boolean isCachingAllowed() {
            return false;
        }
    }
}
