/*
 * TLS client base that offers a fixed list of cipher suite codes. Whenever
 * getSupportedCipherSuites is called, TlsUtils filters the list against the TlsCrypto given at
 * construction.
 */
package o;

import org.bouncycastle.tls.AbstractTlsClient;
import org.bouncycastle.tls.TlsUtils;
import org.bouncycastle.tls.crypto.TlsCrypto;

public abstract class DecodedListAdapter extends AbstractTlsClient {
    private static final int[] encodedValues = {52393, 49195, 49187, 49161, 52392, 49199, 49191, 49171, 52394, 158, 103, 51, 156, 60, 47};

    public DecodedListAdapter(TlsCrypto cryptoSource) {
        super(cryptoSource);
    }

    @Override // AbstractTlsClient
    protected int[] getSupportedCipherSuites() {
        // Only entries of encodedValues that TlsUtils accepts for getCrypto() are offered.
        return TlsUtils.getSupportedCipherSuites(getCrypto(), encodedValues);
    }
}
