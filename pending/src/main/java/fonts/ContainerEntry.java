/*
 * A BaseEncoder whose block joins its contents into a ConcatenatedEntry and whose trailer is a
 * Footer over its members. It writes its entries under identifier 48, and its encoded length is 3,
 * or 4 when the flag is set, plus each child's encoded length.
 */
package fonts;

import java.io.IOException;

public class ContainerEntry extends BaseEncoder {

    public ContainerEntry() {}

    public ContainerEntry(Attributes attributes) {
        super(attributes);
    }

    public ContainerEntry(ChunkConfig chunkConfig) {
        super(chunkConfig);
    }

    @Override
    ByteEntry createBlock() {
        return new ConcatenatedEntry(getContents());
    }

    @Override
    Trailer createTrailer() {
        return new Footer(false, getMembers());
    }

    @Override
    void writeTo(Writer writer, boolean countBytesOnly) throws IOException {
        writer.writeElements(countBytesOnly, 48, entries);
    }

    @Override
    Body createBody() {
        return new Payload(getEntries());
    }

    @Override
    Tail getTail() {
        // The tail comes from the parent, so the parent must be a BaseEncoder or the cast throws
        // ClassCastException.
        return ((BaseEncoder) getParent()).getTail();
    }

    @Override
    int encodedLength(boolean countBytesOnly) throws IOException {
        int length = countBytesOnly ? 4 : 3;

        for (Entry child : entries) {
            length += child.toEncoded().encodedLength(true);
        }
        return length;
    }
}
