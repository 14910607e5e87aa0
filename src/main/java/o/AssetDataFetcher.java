/*
 * Runs an asset load synchronously inside loadData through the abstract InstrumentAction, and
 * reports the value or the IOException to the ResourceFetcher.LoadCallback. The source is always
 * DataSource.LOCAL. Subclasses define how to open and how to release a value. loadData must
 * succeed before cleanup has anything to pass to valueOf.
 */
package o;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.IOException;

/**
 * Opens the asset at assetPath and keeps the result, so that cleanup() can later pass it
 * to valueOf.
 */
public abstract class AssetDataFetcher<T> implements ResourceFetcher<T> {
    private final AssetManager assetManager;
    private final String assetPath;
    /**
     * Null until the first successful loadData; a failed load leaves any earlier value in place.
     */
    private T data;

    public AssetDataFetcher(final AssetManager assetManager, final String assetPath) {
        super();
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    /**
     * Does nothing, because the whole load finishes within the loadData call.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        final T current = this.data;
        if (current == null) {
            return;
        }
        // data is not cleared here, so a second cleanup passes the same value to valueOf again.
        try {
            this.valueOf(current);
        }
        catch (final IOException ex) {}
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void loadData(final Priority priority, final ResourceFetcher.LoadCallback<? super T> dataCallback) {
        try {
            final T resource = this.InstrumentAction(this.assetManager, this.assetPath);
            // Stored before the callback runs, so cleanup() can still reach it
            // afterwards.
            this.data = resource;
            dataCallback.onDataReady(resource);
        }
        catch (final IOException value) {
            if (Log.isLoggable("AssetPathFetcher", 3)) {}
            // The exception is reported instead of thrown, and data keeps its previous value.
            dataCallback.onLoadFailed(value);
        }
    }

    /**
     * Releases a value made by InstrumentAction; cleanup calls it only with a non-null value.
     */
    protected abstract void valueOf(final T data) throws IOException;

    /**
     * Opens path through assetManager; an IOException thrown here becomes onLoadFailed.
     */
    protected abstract T InstrumentAction(final AssetManager assetManager, final String path) throws IOException;
}
