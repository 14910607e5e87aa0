/*
 * Builds stream extractors from the held ExtractorOptions through ExtractorCreator.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class WindowProvider implements StreamExtractorFactory
{
    public final ExtractorOptions window;
    
    public WindowProvider(final ExtractorOptions window) {
        this.window = window;
    }
    
    @Override
    public final StreamExtractor[] createExtractors() {
        return ExtractorCreator.access$6400(this.window);
    }
    
    @Override
    public StreamExtractor[] createExtractors(final Uri uri, final Map map) {
        // Ignores the Uri and map, leaving the result to StreamExtractorFactoryDefaults.
        return StreamExtractorFactoryDefaults.createExtractors(this);
    }
}
