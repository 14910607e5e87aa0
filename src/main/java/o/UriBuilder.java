/*
 * Chainable builder contract: setUri and setOptions return a UriBuilder; getOptions reads.
 */
package o;

import android.net.Uri;

public interface UriBuilder {
    UriBuilder setUri(Uri uri);

    UriBuilderOptions getOptions();

    UriBuilder setOptions(UriBuilderOptions options);
}
