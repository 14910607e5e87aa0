/*
 * Interface for cache keys: URI matching, string form, equality and hashing.
 */
package o;

import android.net.Uri;

public interface CacheKey {
    boolean containsUri(Uri uri);

    @Override
    boolean equals(Object obj);

    String getUriString();

    @Override
    int hashCode();

    boolean isResourceIdForDebugging();
}
