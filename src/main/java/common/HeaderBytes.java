/*
 * Turns values used with a JWE header into bytes: the header's Base64URL text as ASCII, and an
 * input's bit length as an eight-byte big-endian long.
 */
package common;

import com.nimbusds.jose.JWEHeader;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jose.util.ByteUtils;
import com.nimbusds.jose.util.IntegerOverflowException;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

class HeaderBytes {

    public static byte[] headerBytes(JWEHeader header) {
        return toBytes(header.toBase64URL());
    }

    public static byte[] toBytes(Base64URL base64URL) {
        return base64URL.toString().getBytes(Charset.forName("ASCII"));
    }

    public static byte[] longBytes(byte[] input) throws IntegerOverflowException {
        int data = ByteUtils.safeBitLength(input);

        ByteBuffer b = ByteBuffer.allocate(8);
        // A 16-byte input gives 128, stored as seven zero bytes followed by 0x80.
        b.putLong(data);

        return b.array();
    }
}
