/*
 * Encodes a definite-length sequence of chunks under constructed tag 48, keeping the total content
 * length in cachedSize once it is known. computeSize and the short-list branch of encode both fill
 * the cache, and later length queries reuse it. The octet string, bit string, set and external
 * conversions each build a new object from the same chunks.
 */
package o;

import java.io.IOException;

public class ChunkList extends ChunkSequence {
    /**
     * A value of -1 means the content length is not yet computed; once set, every later call
     * reuses it.
     */
    private int cachedSize = -1;

    public ChunkList() {}

    public ChunkList(Chunk preliminaryElement) {
        super(preliminaryElement);
    }

    public ChunkList(ChunkVector value) {
        super(value);
    }

    ChunkList(Chunk[] old, boolean needsCopying) {
        super(old, needsCopying);
    }

    private int computeSize() throws IOException {
        if (this.cachedSize < 0) {
            int sum = 0;
            for (Chunk chunk : this.chunks) {
                // Each element counts with its own tag and length header, measured in its definite
                // form.
                sum += chunk.toPrimitive().toDefiniteForm().encodedLength(true);
            }
            this.cachedSize = sum;
        }

        return this.cachedSize;
    }

    @Override
    OctetStringBase toOctetString() {
        return new DefiniteOctetString(SegmentedOctetString.flatten(this.getOctetStringParts()));
    }

    @Override
    SetBase toSet() {
        return new ChunkSet(false, this.toChunkArray());
    }

    @Override
    void encode(EncodingOutput out, boolean withTag) throws IOException {
        // constructed SEQUENCE tag
        out.writeIdentifier(withTag, 48);

        EncodingOutput seqOut = out.nested();
        int count = this.chunks.length;
        // When the length is already cached or there are more than 16 elements, elements are
        // converted again while writing. Otherwise, for example with 3 elements, each is converted
        // to definite form once, kept in objs, summed, and reused for writing.
        if (cachedSize >= 0 || count > 16) {
            out.writeLength(this.computeSize());

            for (int i = 0; i < count; ++i) {
                seqOut.writePrimitive(this.chunks[i].toPrimitive(), true);
            }
        } else {
            int sum = 0;
            BasePrimitive[] objs = new BasePrimitive[count];
            for (int i = 0; i < count; ++i) {
                objs[i] = this.chunks[i].toPrimitive().toDefiniteForm();
                sum += objs[i].encodedLength(true);
            }
            // Caching here lets later encodedLength calls skip the recount.
            this.cachedSize = sum;
            out.writeLength(this.cachedSize);

            for (int i = 0; i < count; ++i) {
                seqOut.writePrimitive(objs[i], true);
            }
        }
    }

    @Override
    BitStringBase toBitString() {
        return new DefiniteBitString(SegmentedBitString.flatten(this.getBitStringParts()), false);
    }

    @Override
    ExternalBase toExternal() {
        return new ExternalValue(this);
    }

    @Override
    int encodedLength(boolean withTag) throws IOException {
        return EncodingOutput.lengthWithHeader(withTag, this.computeSize());
    }

    @Override
    BasePrimitive toDefiniteForm() {
        // The list is already in definite form, so it returns itself.
        return this;
    }
}
