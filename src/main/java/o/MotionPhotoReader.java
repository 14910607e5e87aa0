/*
 * Walks the JPEG's marker segments one read call at a time, returning 0 to be called again, 1 to
 * ask for a seek to seekPosition, and -1 at the end. APP1 segments are checked for XMP, and a
 * usable video offset found there sends the walk, at start-of-scan, to an MP4 check at that
 * offset. If the MP4 sniff passes, later reads go to the Mp4Extractor with positions shifted by
 * the offset; otherwise only the image track is emitted and reading stops.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.jpeg.StartOffsetExtractorOutput;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Reads a JPEG as an image-only track and, when its XMP gives a video start offset, hands the
 * bytes from that offset to an Mp4Extractor. submitType holds the state: 0 marker, 1 segment
 * length, 2 segment body, 4 video check, 5 delegating, 6 done. Nothing sets it to 3.
 */
public final class MotionPhotoReader implements Extractor {
    /**
     * Six bytes covers the largest use, the identifier peek in sniff; other uses reset it to two.
     */
    private final ParsableByteArray scratch;
    private int segmentTagToExtract;
    private Mp4Extractor submitData;
    /**
     * Last marker read; readSegment checks it to tell APP1 bodies from others.
     */
    private int submitField;
    private ExtractorOutput submitImpl;
    private int submitType;
    private ExtractorInput submittedAt;
    /**
     * Video start offset in bytes, or -1 while no usable XMP has been seen.
     */
    private long submittedHash;
    private OffsetMediaInput offsetInput;
    private MotionPhotoMetadata motionPhotoMetadata;

    public MotionPhotoReader() {
        this.scratch = new ParsableByteArray(6);
        this.submittedHash = -1;
    }

    @Override
    public boolean sniff(ExtractorInput left) throws IOException {
        // 0xFFD8: JPEG start-of-image marker
        if (readToUint16(left) != 65496) {
            return false;
        }
        // Each peek advances only the peek position, so this gets the two bytes after the
        // start-of-image marker.
        int peekToUint16 = readToUint16(left);
        this.submitField = peekToUint16;
        // 0xFFE0: APP0 segment, skipped
        if (peekToUint16 == 65504) {
            skipSegment(left);
            this.submitField = readToUint16(left);
        }
        // 0xFFE1: APP1 segment
        if (this.submitField != 65505) {
            return false;
        }
        // Skips the APP1 length field so the six peeked bytes are the identifier that opens the
        // segment body.
        left.advancePeekPosition(2);
        this.scratch.reset(6);
        left.peekFully(this.scratch.getData(), 0, 6);
        // "Exif" followed by two zero bytes
        return this.scratch.readUnsignedInt() == 1165519206 && this.scratch.readUnsignedShort() == 0;
    }

    @Override
    public void init(ExtractorOutput mediaOutput) {
        this.submitImpl = mediaOutput;
    }

    @Override
    public int read(ExtractorInput left, PositionHolder seekPosition) throws IOException {
        switch (this.submitType) {
            case 0:
                readMarker(left);
                return 0;
            case 1:
                readSegmentLength(left);
                return 0;
            case 2:
                readSegment(left);
                return 0;
            case 3:
            default:
                throw new IllegalStateException();
            case 4:
                // Unless the input already stands at the offset, returning 1 asks the caller to
                // resume there; the next call then passes this check.
                if (left.getPosition() != this.submittedHash) {
                    seekPosition.position = this.submittedHash;
                    return 1;
                }
                readMotionPhotoData(left);
                return 0;
            case 5:
                // A new wrapper is made when the caller supplies a different input object.
                if (this.offsetInput == null || left != this.submittedAt) {
                    this.submittedAt = left;
                    this.offsetInput = new OffsetMediaInput(left, this.submittedHash);
                }
                int result = Assertions.checkNotNull(this.submitData).read(this.offsetInput, seekPosition);
                if (result == 1) {
                    // The delegate sees positions relative to the video start, so a seek it asks
                    // for is made absolute: offset 1000 plus requested 200 gives 1200.
                    seekPosition.position += this.submittedHash;
                }
                return result;
            case 6:
                return -1;
        }
    }

    @Override
    public void seek(long j, long j2) {
        // Position 0 restarts the marker walk and drops the delegate; other positions are passed
        // on only while delegating.
        if (j == 0) {
            this.submitType = 0;
            this.submitData = null;
        } else if (this.submitType == 5) {
            Assertions.checkNotNull(this.submitData).seek(j, j2);
        }
    }

    @Override
    public void release() {
        if (this.submitData != null) {
            this.submitData.release();
        }
    }

    private int readToUint16(ExtractorInput left) throws IOException {
        this.scratch.reset(2);
        left.peekFully(this.scratch.getData(), 0, 2);
        return this.scratch.readUnsignedShort();
    }

    private void skipSegment(ExtractorInput left) throws IOException {
        this.scratch.reset(2);
        left.peekFully(this.scratch.getData(), 0, 2);
        // The length field counts its own two bytes: a value of 16 skips 14 more.
        left.advancePeekPosition(this.scratch.readUnsignedShort() - 2);
    }

    private void readMarker(ExtractorInput left) throws IOException {
        this.scratch.reset(2);
        left.readFully(this.scratch.getData(), 0, 2);
        this.submitField = this.scratch.readUnsignedShort();
        // 0xFFDA: start-of-scan marker
        if (this.submitField == 65498) {
            // A known offset leads to the video check; without one, reading ends with a still
            // image.
            if (this.submittedHash != -1) {
                this.submitType = 4;
            } else {
                endReadingWithImageTrack();
            }
        } else if ((this.submitField < 65488 || this.submitField > 65497) && this.submitField != 65281) {
            // markers without a length field are skipped
            this.submitType = 1;
        }
    }

    private void readSegmentLength(ExtractorInput left) throws IOException {
        this.scratch.reset(2);
        left.readFully(this.scratch.getData(), 0, 2);
        this.segmentTagToExtract = this.scratch.readUnsignedShort() - 2;
        this.submitType = 2;
    }

    private void readSegment(ExtractorInput left) throws IOException {
        if (this.submitField == 65505) {
            ParsableByteArray parsableBytes = new ParsableByteArray(this.segmentTagToExtract);
            left.readFully(parsableBytes.getData(), 0, this.segmentTagToExtract);
            // The body opens with a null-terminated namespace string, and for XMP the XMP text
            // follows as a second one. Once metadata is set, later APP1 bodies are read but
            // ignored.
            if (this.motionPhotoMetadata == null && "http://ns.adobe.com/xap/1.0/".equals(parsableBytes.readNullTerminatedString())) {
                String xmp = parsableBytes.readNullTerminatedString();
                if (xmp != null) {
                    // An unknown input length (-1) makes this return null before any XMP is
                    // parsed.
                    this.motionPhotoMetadata = parseMotionPhotoMetadata(xmp, left.getLength());
                    if (this.motionPhotoMetadata != null) {
                        this.submittedHash = this.motionPhotoMetadata.videoStartPosition;
                    }
                }
            }
        } else {
            left.skipFully(this.segmentTagToExtract);
        }
        this.submitType = 0;
    }

    private void readMotionPhotoData(ExtractorInput left) throws IOException {
        // With end of input allowed, false means no byte exists at the offset, so there is no
        // video to read.
        if (!left.peekFully(this.scratch.getData(), 0, 1, true)) {
            endReadingWithImageTrack();
            return;
        }
        // Clears the one-byte peek so the MP4 sniff starts exactly at the offset.
        left.resetPeekPosition();
        if (this.submitData == null) {
            this.submitData = new Mp4Extractor();
        }
        this.offsetInput = new OffsetMediaInput(left, this.submittedHash);
        if (!this.submitData.sniff(this.offsetInput)) {
            endReadingWithImageTrack();
        } else {
            // StartOffsetExtractorOutput shifts the positions the MP4 reports by the offset, so
            // they point into the whole file.
            this.submitData.init(new StartOffsetExtractorOutput(this.submittedHash, Assertions.checkNotNull(this.submitImpl)));
            startReadingMotionPhoto();
        }
    }

    private void startReadingMotionPhoto() {
        outputImageTrack(Assertions.checkNotNull(this.motionPhotoMetadata));
        this.submitType = 5;
    }

    private void endReadingWithImageTrack() {
        outputImageTrack();
        Assertions.checkNotNull(this.submitImpl).endTracks();
        // Long.MIN_VALUE + 1 is ExoPlayer's unset-time value, leaving the duration unknown.
        this.submitImpl.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        this.submitType = 6;
    }

    private void outputImageTrack(Metadata.Entry... entries) {
        Assertions.checkNotNull(this.submitImpl).track(1024, 4).format(new Format.Builder().setContainerMimeType("image/jpeg").setMetadata(new Metadata(entries)).build());
    }

    private static MotionPhotoMetadata parseMotionPhotoMetadata(String xmp, long inputLength) throws IOException {
        if (inputLength == -1) {
            return null;
        }
        MotionPhotoInfo description = XmpParser.parse(xmp);
        return description == null ? null : description.getMetadata(inputLength);
    }
}
