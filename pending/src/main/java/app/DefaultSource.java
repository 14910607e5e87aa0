/*
 * Supplies media extractors: the no-argument form returns ExtractorRegistry.access$7600(), and the
 * Uri form ignores both of its arguments and delegates to ExtractorFactoryDefaults with itself.
 */
package app;

import android.net.Uri;

import java.util.Map;

public final class DefaultSource implements ExtractorFactory {
    @Override
    public final MediaExtractor[] createExtractors() {
        return ExtractorRegistry.access$7600();
    }

    @Override
    public MediaExtractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryDefaults.createExtractors(this);
    }
}
