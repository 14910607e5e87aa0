package o;

public abstract class DecodedListAdapter extends TlsPeerBase {
    private static final int[] encodedValues = {52393, 49195, 49187, 49161, 52392, 49199, 49191, 49171, 52394, 158, 103, 51, 156, 60, 47};

    public DecodedListAdapter(CryptoSource cryptoSource) {
        super(cryptoSource);
    }

    @Override // o.TlsPeerBase
    protected int[] getCipherSuiteList() {
        // Only entries of encodedValues that filterSupported accepts for getCrypto() are offered.
        return CipherSuiteFilter.filterSupported(getCrypto(), encodedValues);
    }
}
