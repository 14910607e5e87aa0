/*
 * Reads PEM text with this package's PemReader and parses the decoded content with Extensions. The
 * first test checks the type, the header, the body, the sorting of critical OIDs and a DER round
 * trip. The second covers an unterminated block, text with no block and a repeated extension.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.io.pem.PemObject;
import org.junit.Test;

public class PemExtensionsTest {

    /** X.509 extensions DER-encoded with one critical basicConstraints (cA TRUE), wrapped in PEM. */
    private static final String DER = "3011300f0603551d130101ff04053003" + "0101ff";

    @Test
    public void readsPemAndDecodesExtensions() throws Exception {
        // Lines before BEGIN are skipped, a "Name: value" line becomes a header, and the Base64
        // body split over two lines is joined before decoding.
        PemObject pem = new PemReader(new StringReader("junk before\n-----BEGIN EXTENSIONS-----\nNote: kept\n"
                + "MBEwDwYDVR0TAQH/\nBAUwAwEB/w==\n-----END EXTENSIONS-----\n")).readPemObject();
        assertEquals("EXTENSIONS", pem.getType());
        assertEquals("kept", ((org.bouncycastle.util.io.pem.PemHeader) pem.getHeaders().get(0)).getValue());
        assertArrayEquals(Hex.decode(DER), pem.getContent());

        Extensions extensions = Extensions.getInstance(pem.getContent());
        Extension basic = extensions.getExtension(Extension.basicConstraints);
        assertTrue(basic.isCritical());
        assertTrue(BasicConstraints.getInstance(basic.getParsedValue()).isCA());
        assertArrayEquals(new Object[] {Extension.basicConstraints}, extensions.getCriticalOIDs());
        assertEquals(0, extensions.getNonCriticalOIDs().length);
        // Encoding again as DER gives back exactly the input bytes.
        assertArrayEquals(Hex.decode(DER), extensions.getEncoded("DER"));
    }

    @Test
    public void rejectsUnclosedPemAndRepeatedExtensions() throws Exception {
        IOException unclosed = assertThrows(IOException.class,
                () -> new PemReader(new StringReader("-----BEGIN EXTENSIONS-----\nMBE=\n")).readPemObject());
        // The message names the END line the reader was looking for, which carries the BEGIN
        // line's type.
        assertEquals("-----END EXTENSIONS not found", unclosed.getMessage());
        // Text with no BEGIN line yields null rather than an exception.
        assertEquals(null, new PemReader(new StringReader("no pem here\n")).readPemObject());

        String ext = "300f0603551d130101ff04053003" + "0101ff";
        // 3022 opens a 34-byte sequence that holds exactly two copies of the 17-byte extension, so
        // the same OID appears twice and parsing refuses it.
        assertThrows(IllegalArgumentException.class, () -> Extensions.getInstance(Hex.decode("3022" + ext + ext)));
    }
}
