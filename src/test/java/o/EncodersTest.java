package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.junit.Test;

public class EncodersTest {
    /** RFC 4648, section 10: the Base64 test vectors, encoded and decoded back; URL-safe output drops the padding. */
    @Test
    public void base64GivesTheRfc4648Vectors() {
        String[][] vectors = {{"", ""}, {"f", "Zg=="}, {"fo", "Zm8="}, {"foo", "Zm9v"}, {"foob", "Zm9vYg=="},
                {"fooba", "Zm9vYmE="}, {"foobar", "Zm9vYmFy"}};
        for (String[] v : vectors) {
            byte[] bytes = v[0].getBytes(StandardCharsets.US_ASCII);
            assertEquals(v[1], Base64.encode(bytes, false));
            assertEquals(v[1].replace("=", ""), Base64.encode(bytes, true));
            assertArrayEquals(v[0], bytes, Base64.decode(v[1]));
            assertArrayEquals(v[0], bytes, Base64.decode(v[1].replace("=", "")));
        }
        assertArrayEquals(new byte[] {(byte) 0xfb, (byte) 0xff}, Base64.decode("-_8"));
        // A character in neither alphabet is skipped, one above 255 too.
        assertArrayEquals("foo".getBytes(StandardCharsets.US_ASCII), Base64.decode("Zm9v\u20ac"));
    }

    /** RFC 7468: type lines around the headers and the Base64 of the content, 64 characters a line. */
    @Test
    public void pemWriterWritesTheRfc7468Layout() throws Exception {
        StringWriter out = new StringWriter();
        PemWriter writer = new PemWriter(out);
        byte[] content = new byte[49];
        writer.writeObject(new PemObject("TEST", Collections.singletonList(new PemHeader("Proc-Type", "4,CRYPT")), content));
        writer.flush();
        String nl = System.lineSeparator();
        assertEquals("-----BEGIN TEST-----" + nl + "Proc-Type: 4,CRYPT" + nl + nl + "A".repeat(64) + nl + "AA==" + nl
                + "-----END TEST-----" + nl, out.toString());
    }
}
