/*
 * Abstracts TLS platform support: reading the negotiated protocol from a socket, reporting
 * support, extracting a trust manager from a socket factory and applying hostname and protocol
 * settings to a socket. Fallback supplies static defaults for the factory-based checks.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

public interface EmojiAppCompatTextView {
    String selectedProtocol(SSLSocket sslSocket);

    boolean isSupported();

    boolean supportsSocketFactory(SSLSocketFactory sslSocketFactory);

    X509TrustManager trustManager(SSLSocketFactory sslSocketFactory);

    void configureTls(SSLSocket sslSocket, String hostname,
                      List<? extends Protocol> protocols);

    boolean isSupportedSocket(SSLSocket sslSocket);

    final class Fallback {
        public static X509TrustManager trustManager(SSLSocketFactory sslSocketFactory) {
            // Rejects a null factory first, then reports that no trust manager can be extracted.
            Intrinsics.checkNotNull(sslSocketFactory, "sslSocketFactory");
            return null;
        }

        public static boolean isSupported(SSLSocketFactory sslSocketFactory) {
            // Rejects a null factory first, then reports no support for any non-null factory.
            Intrinsics.checkNotNull(sslSocketFactory, "sslSocketFactory");
            return false;
        }
    }
}
