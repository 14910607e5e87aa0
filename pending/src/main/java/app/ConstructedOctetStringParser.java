/*
 * Gives access to an octet string sent in chunks, either as a stream over the chunks or loaded
 * whole. Both paths wrap the parser in a ChunkedOctetInputStream, and loading reads that stream to
 * its end into one OctetStringObject. Both draw from the same parser, so an opened stream and a
 * load share its chunks.
 */
package app;

import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1ParsingException;

public class ConstructedOctetStringParser implements OctetStreamSource
{
    private EncodedStreamParser parser;
    
    ConstructedOctetStringParser(final EncodedStreamParser parser) {
        this.parser = parser;
    }
    
    static OctetStringObject buildOctetString(final EncodedStreamParser parser) throws IOException {
        return new OctetStringObject(StreamUtils.readAll((InputStream)new ChunkedOctetInputStream(parser)));
    }
    
    @Override
    public PrimitiveObject toPrimitive() {
        try {
            return this.loadObject();
        }
        catch (final IOException ex) {
            // toPrimitive declares no checked exception, so the IOException is rethrown as an
            // unchecked ASN1ParsingException that keeps the cause.
            throw new ASN1ParsingException("IOException converting stream to byte array: " + ex.getMessage(), (Throwable)ex);
        }
    }
    
    @Override
    public PrimitiveObject loadObject() throws IOException {
        return buildOctetString(this.parser);
    }
    
    @Override
    public InputStream openStream() {
        return new ChunkedOctetInputStream(this.parser);
    }
}
