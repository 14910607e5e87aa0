/*
 * Supplies stream parsers; the URI overload ignores both its arguments and delegates to
 * ParserFactoryDefaults.
 */
package o;

import android.net.Uri;

import java.util.Map;

public final class UriParserImpl implements ParserFactory {
    @Override
    public final StreamParser[] createParsers() {
        return ParserProviders.access$6300();
    }

    @Override
    public StreamParser[] createParsers(Uri uri, Map map) {
        return ParserFactoryDefaults.createParsers(this);
    }
}
