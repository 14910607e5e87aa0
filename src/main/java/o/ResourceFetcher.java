/*
 * Loads data of type T at a given priority and reports either the data or the exception through
 * LoadCallback; cancel and cleanup act on a fetch.
 */
package o;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public interface ResourceFetcher<T>
{
    void cancel();

    void cleanup();

    Class<T> getDataClass();

    DataSource getDataSource();

    void loadData(final Priority priority, final LoadCallback<? super T> callback);

    public interface LoadCallback<T>
    {
        void onDataReady(final T data);

        void onLoadFailed(final Exception exception);
    }
}
