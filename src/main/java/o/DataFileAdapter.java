package o;

import java.io.File;

/** Writes data of one type to a file, telling a listener; true when it did (o.AdapterFileFilter). */
public interface DataFileAdapter<T> {
    boolean handleFile(T data, File file, BitmapListener listener);
}
