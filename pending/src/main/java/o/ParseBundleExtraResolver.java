/*
 * Parser factory. The no-argument form returns the default parsers; the uri/map form ignores both
 * arguments and hands itself to StreamParserFactories.createParsers.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class ParseBundleExtraResolver implements StreamParserFactory {
    @Override
    public final StreamParser[] createParsers() {
        return StreamParserFactories.defaultParsers();
    }

    @Override
    public StreamParser[] createParsers(Uri uri, Map map) {
        return StreamParserFactories.createParsers(this);
    }

}
