/*
 * Feeds handshake material into hash functions. update imports the master secret and runs it
 * through two hashes with nested pad blocks, and verifyData closes the handshake hash after a
 * label chosen by role. The pads are built once as 48-byte constant arrays, and each use reads
 * only a prefix of them. The stream helpers write or read whole byte arrays.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class HandshakeDigest {
    private static final byte[] CLIENT_LABEL = {67, 76, 78, 84};
    private static final byte[] SERVER_LABEL = {83, 82, 86, 82};
    private static final byte[] IPAD = repeat((byte) 54, 48);
    private static final byte[] OPAD = repeat((byte) 92, 48);

    static void update(HandshakeContext context, HashFunction firstHash, HashFunction secondHash) {
        Secret masterSecret = context.getParameters().getMasterSecret();
        byte[] secretBytes = context.getCrypto().importSecret(masterSecret).getBytes();
        // The first hash takes all 48 pad bytes and the second only the first 40, so the same pad
        // arrays serve both.
        hmac(secretBytes, firstHash, 48);
        hmac(secretBytes, secondHash, 40);
    }

    static void writeTo(byte[] bytes, OutputStream outputStream) throws IOException {
        outputStream.write(bytes);
    }

    private static byte[] repeat(byte value, int length) {
        byte[] bytes = new byte[length];
        ByteArrays.fill(bytes, value);
        return bytes;
    }

    // Inner hash over secret and inner pad, then outer hash over secret, outer pad and the inner result.
    private static void hmac(byte[] secret, HashFunction hash, int padLength) {
        hash.update(secret, 0, secret.length);
        hash.update(IPAD, 0, padLength);
        byte[] innerHash = hash.digest();
        hash.update(secret, 0, secret.length);
        hash.update(OPAD, 0, padLength);
        hash.update(innerHash, 0, innerHash.length);
    }

    static byte[] readFully(InputStream inputStream) throws IOException {
        return StreamUtils.readAll(inputStream);
    }

    static byte[] verifyData(HandshakeState state, boolean isServer) {
        HashFunction hash = state.getHandshakeHash();
        // The label depends on which side computes the data, so client and server get different
        // results from the same handshake hash.
        if (isServer) {
            hash.update(SERVER_LABEL, 0, SERVER_LABEL.length);
        } else {
            hash.update(CLIENT_LABEL, 0, CLIENT_LABEL.length);
        }
        return hash.digest();
    }
}
