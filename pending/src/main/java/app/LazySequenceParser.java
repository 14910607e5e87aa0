/*
 * Defers reading a sequence until its value is wanted. Loading reads the parser's elements as a
 * vector and wraps them in a ParsedSequence; toPrimitive does the same but rethrows an IOException
 * as an unchecked ASN1ParsingException with the cause attached.
 */
package app;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class LazySequenceParser implements SequenceSource
{
    private EncodedStreamParser parser;
    
    LazySequenceParser(final EncodedStreamParser parser) {
        this.parser = parser;
    }
    
    static ParsedSequence buildSequence(final EncodedStreamParser parser) throws IOException {
        return new ParsedSequence(parser.readVector());
    }
    
    @Override
    public PrimitiveObject toPrimitive() {
        try {
            return this.loadObject();
        }
        catch (final IOException ex) {
            throw new ASN1ParsingException(ex.getMessage(), (Throwable)ex);
        }
    }
    
    @Override
    public PrimitiveObject loadObject() throws IOException {
        return buildSequence(this.parser);
    }
}
