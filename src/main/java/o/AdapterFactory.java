/*
 * Declares a single method that builds a BaseAdapter from a value of type T.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public interface AdapterFactory<T> {
    public BaseAdapter getAdapter(T data);
}
