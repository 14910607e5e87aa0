package o;

import java.io.File;

/**
 * Passes the held data and listener to the adapter together with the given file.
 */
public class AdapterFileFilter<DataType> implements FileStore.FileHandler {
    /**
     * Data and listener are fixed at construction, so the file callback only has to supply the
     * file.
     */
    private final DataFileAdapter<DataType> adapter;
    private final BitmapListener listener;
    private final DataType data;

    public AdapterFileFilter(DataFileAdapter<DataType> adapter, DataType data,
            BitmapListener listener) {
        this.adapter = adapter;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public boolean handleFile(File file) {
        // The adapter's result is returned unchanged.
        return adapter.handleFile(data, file, listener);
    }
}
