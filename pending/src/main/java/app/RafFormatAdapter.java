/*
 * Adapts an Asn1StreamParser into a sequence source. Each getFormat call reads the parser's
 * elements into a new ParsedSequence, and toAsn1Value turns a read failure into an
 * IllegalStateException carrying only the message.
 */
package app;

import java.io.IOException;

public class RafFormatAdapter implements SequenceParser {

    private Asn1StreamParser attributes;

    RafFormatAdapter(Asn1StreamParser attributes) {
        this.attributes = attributes;
    }

    static ParsedSequence create(Asn1StreamParser attributes) throws IOException {
        return new ParsedSequence(attributes.readElements());
    }




    @Override
    public Asn1Value toAsn1Value() {
        try {
            return getFormat();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    @Override
    public Asn1Value getFormat() throws IOException {
        return create(attributes);
    }
}
