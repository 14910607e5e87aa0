package o;

import android.net.Uri;

/**
 * Setters return a UriBuilder so calls can be chained.
 */
public interface UriBuilder {
    UriBuilder setUri(Uri uri);

    lookUpConstraintName getOptions();

    UriBuilder setOptions(lookUpConstraintName lookupconstraintname);
}
