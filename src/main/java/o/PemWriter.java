/*
 * Writes PEM text: a BEGIN line with the object's type, then any headers as name and value lines
 * followed by a blank line. The Base64 content follows, wrapped in 64-character lines, and the
 * matching END line closes it.
 */
package o;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.List;

import org.bouncycastle.util.Strings;
import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemObjectGenerator;

public class PemWriter extends BufferedWriter {
    private char[] buf;

    private void writeEncoded(byte[] bArr) throws IOException {
        byte[] encoded = Base64.encode(bArr);
        // The encoded content is copied through the shared 64-char buffer one chunk at a time,
        // with each chunk on its own line. For example, 100 encoded chars give lines of 64 and 36,
        // and empty content writes no body lines.
        for (int i = 0; i < encoded.length; i += this.buf.length) {
            int i2 = 0;
            while (true) {
                char[] cArr = this.buf;
                if (i2 == cArr.length || i + i2 >= encoded.length) {
                    break;
                }
                cArr[i2] = (char) encoded[i + i2];
                i2++;
            }
            write(this.buf, 0, i2);
            newLine();
        }
    }

    public PemWriter(Writer writer) {
        super(writer);
        this.buf = new char[64];
        Strings.lineSeparator();
    }

    private void writeHeader(String str) throws IOException {
        write("-----BEGIN " + str + "-----");
        newLine();
    }

    private void writeFooter(String str) throws IOException {
        write("-----END " + str + "-----");
        newLine();
    }

    public void writeObject(PemObjectGenerator source) throws IOException {
        PemObject pemObject = source.generate();
        writeHeader(pemObject.getType());
        // The blank line that separates the headers from the body is written only when headers
        // exist.
        if (!pemObject.getHeaders().isEmpty()) {
            for (PemHeader header : (List<PemHeader>) pemObject.getHeaders()) {
                write(header.getName());
                write(": ");
                write(header.getValue());
                newLine();
            }
            newLine();
        }
        writeEncoded(pemObject.getContent());
        writeFooter(pemObject.getType());
    }
}
