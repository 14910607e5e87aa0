/*
 * Declares a DataSource.Factory subtype that adds no methods of its own.
 */
package o;

import androidx.media3.datasource.DataSource;

public interface DataSourceFactory extends DataSource.Factory {}
