/*
 * Peeks through consecutive ID3 tags at the current position, decodes only the first one into
 * Metadata and skips any that follow. Each pass peeks a 10-byte header into the shared buffer, so
 * one instance must not be used by two threads at once. It returns null when no tag is found.
 */
package shared;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class Id3TagPeeker {
    private final ParsableByteArray buffer = new ParsableByteArray(10);

    public Metadata peekId3Data(ExtractorInput left, Id3Decoder.FramePredicate framePredicate) throws IOException {
        Metadata metadata = null;
        int i = 0;
        while (true) {
            try {
                left.peekFully(this.buffer.getData(), 0, 10);
            } catch (EOFException e) {
                // Running out of input ends the scan without an error.
                break;
            }
            this.buffer.setPosition(0);
            // 0x494433 is the "ID3" tag marker
            if (this.buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the two version bytes and the flags byte to reach the synchsafe size. That
            // size excludes the 10-byte header, so a size of 100 gives 110 bytes in all.
            this.buffer.skipBytes(3);
            int tagLength = this.buffer.readSynchSafeInt();
            int i2 = tagLength + 10;
            if (metadata == null) {
                byte[] bArr = new byte[i2];
                System.arraycopy(this.buffer.getData(), 0, bArr, 0, 10);
                left.peekFully(bArr, 10, tagLength);
                metadata = new Id3Decoder(framePredicate).decode(bArr, i2);
            } else {
                left.advancePeekPosition(tagLength);
            }
            i += i2;
        }
        // The peek position is rewound and then moved past all tags found, so the caller's next
        // peek starts right after them.
        left.resetPeekPosition();
        left.advancePeekPosition(i);
        return metadata;
    }
}
