/*
 * Singleton ProxySelector that answers every non-null URI with a direct, no-proxy connection and
 * ignores failure reports.
 */
package o;

import java.util.Collections;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A ProxySelector that always selects a direct connection.
 */
public final class EmojiButton extends ProxySelector {
    public static final EmojiButton INSTANCE = new EmojiButton();

    private EmojiButton() {
    }

    /**
     * With only the direct route on offer, there is nothing to drop or reorder after a failure.
     */
    @Override
    public void connectFailed(final URI uri, final SocketAddress sa, final IOException ioe) {
    }

    @Override
    public List<Proxy> select(final URI uri) {
        if (uri != null) {
            return Collections.singletonList(Proxy.NO_PROXY);
        }
        // A null URI fails here instead of returning an empty list.
        throw new IllegalArgumentException("uri must not be null".toString());
    }
}
