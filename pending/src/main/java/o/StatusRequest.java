/*
 * Holds a certificate status request, made of a status type that must be 1 or 2 and a body of
 * class LinearOutSlowInInterpolator. parse reads the type and a byte block from the stream, then
 * decodes the body from that block. encode writes the type, serializes the body into a buffer and
 * writes the buffer out as a block.
 */
package o;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.tls.TlsFatalAlert;

public class StatusRequest
{
    protected short statusType;
    protected Object response;
    
    public static StatusRequest parse(final InputStream inputStream) throws IOException {
        final short statusType = Lifecycle$State.ah$b(inputStream);
        final ByteArrayInputStream input = new ByteArrayInputStream(Lifecycle$State.InstrumentAction(inputStream));
        // The type is checked only after its block has been read, so an unsupported type still
        // uses up its bytes before the TLS decode_error alert (50) is thrown.
        if (statusType != 1 && statusType != 2) {
            throw new TlsFatalAlert((short) 50);
        }
        final LinearOutSlowInInterpolator request = LinearOutSlowInInterpolator.$values(input);
        GeneratedAdapter.ah$b(input);
        return new StatusRequest(statusType, request);
    }
    
    public StatusRequest(final short statusType, final Object o) {
        // isCorrectType throws on an unsupported type by itself, so this branch only catches a
        // body of the wrong class.
        if (!isCorrectType(statusType, o)) {
            throw new IllegalArgumentException("'request' is not an instance of the correct type");
        }
        this.statusType = statusType;
        this.response = o;
    }
    
    protected static boolean isCorrectType(final short statusType, final Object o) {
        if (statusType != 1 && statusType != 2) {
            throw new IllegalArgumentException("'statusType' is an unsupported CertificateStatusType");
        }
        // Both supported types take the same body class, and a null body fails instanceof and is
        // rejected.
        return o instanceof LinearOutSlowInInterpolator;
    }
    
    public void encode(final OutputStream outputStream) throws IOException {
        Lifecycle$State.valueOf(this.statusType, outputStream);
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        final short statusType = this.statusType;
        // statusType is protected and not final, so it is checked again here. The type has already
        // been written when an unsupported value raises internal_error (80).
        if (statusType != 1 && statusType != 2) {
            throw new TlsFatalAlert((short) 80);
        }
        ((LinearOutSlowInInterpolator)this.response).values(output);
        // The body is buffered first so it can follow the type as a single block.
        Lifecycle$State.valueOf(output.toByteArray(), outputStream);
    }
}
