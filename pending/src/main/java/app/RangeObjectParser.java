/*
 * Holds the start and end bounds of an object and reads that range from the parser only when
 * loaded. toPrimitive rethrows an IOException as an ASN1ParsingException that carries only its
 * message, not the cause.
 */
package app;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class RangeObjectParser implements RangeSource
{
    final EncodedStreamParser attributes;
    final int end;
    final int start;
    
    RangeObjectParser(final int start, final int end, final EncodedStreamParser attributes) {
        this.start = start;
        this.end = end;
        this.attributes = attributes;
    }
    
    @Override
    public PrimitiveObject toPrimitive() {
        try {
            return this.loadObject();
        }
        catch (final IOException ex) {
            throw new ASN1ParsingException(ex.getMessage());
        }
    }
    
    @Override
    public PrimitiveObject loadObject() throws IOException {
        return this.attributes.readRange(this.start, this.end);
    }
}
