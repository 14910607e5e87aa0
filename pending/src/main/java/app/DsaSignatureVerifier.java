package app;

import java.io.IOException;
import java.security.PublicKey;

public class DsaSignatureVerifier extends BaseSignatureVerifier {
    public DsaSignatureVerifier(CryptoProvider crypto, PublicKey publicKey) {
        // Type code 2 is what getStreamVerifier compares with the signature algorithm of the
        // signed data.
        super(crypto, publicKey, (short) 2, "NoneWithDSA");
    }

    // No verifier for a different signature algorithm or for a hash whose output size is 20.
    @Override
    public StreamVerifier getStreamVerifier(SignedData signed) throws IOException {
        SignatureHashAlgorithm signature = signed.getAlgorithm();
        // A missing algorithm also gives null instead of throwing.
        if (signature == null || this.algorithmType != signature.getSignature() || HashAlgorithms.getOutputSize(signature.getHash()) == 20) {
            return null;
        }
        return crypto.createStreamVerifier(signed, this.publicKey);
    }
}
