package o;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.AvcConfig;

/**
 * Reads the body of an FLV video tag (type 9) into its track: an AVC sequence header (AVCDecoderConfigurationRecord)
 * gives the track's format, each NAL unit packet after it one sample, its units behind start codes.
 */
final class FlvVideoTagReader {
    /** Codec id 7 (the low four bits of the tag's first byte): AVC. */
    private static final int CODEC_AVC = 7;
    private final TrackOutput output;
    private final ParsableByteArray startCode = new ParsableByteArray(NalUnitUtil.NAL_START_CODE);
    private int nalUnitLengthFieldLength;
    private boolean hasFormat;

    FlvVideoTagReader(TrackOutput output) {
        this.output = output;
    }

    /** Returns whether the tag held a sample. */
    boolean consume(ParsableByteArray data, long timeUs) throws ParserException {
        int header = data.readUnsignedByte();
        int frameType = header >> 4;
        if ((header & 15) != CODEC_AVC) {
            throw ParserException.createForUnsupportedContainerFeature("Video format not supported: " + (header & 15));
        }
        // Frame type 5 carries video info or a command, no picture.
        if (frameType == 5) {
            return false;
        }
        int packetType = data.readUnsignedByte();
        // The composition time offset, in milliseconds (signed).
        long presentationTimeUs = timeUs + data.readInt24() * 1000L;
        if (packetType == 0) {
            AvcConfig avc = AvcConfig.parse(data);
            nalUnitLengthFieldLength = avc.nalUnitLengthFieldLength;
            output.format(new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).setCodecs(avc.codecs)
                    .setWidth(avc.width).setHeight(avc.height).setPixelWidthHeightRatio(avc.pixelWidthHeightRatio)
                    .setInitializationData(avc.initializationData).build());
            hasFormat = true;
            return false;
        }
        if (packetType != 1 || !hasFormat) {
            return false;
        }
        int size = 0;
        while (data.bytesLeft() > 0) {
            int length = 0;
            for (int i = 0; i < nalUnitLengthFieldLength; i++) {
                length = length << 8 | data.readUnsignedByte();
            }
            startCode.setPosition(0);
            output.sampleData(startCode, startCode.limit());
            output.sampleData(data, length);
            size += startCode.limit() + length;
        }
        // Frame type 1: a key frame.
        output.sampleMetadata(presentationTimeUs, frameType == 1 ? C.BUFFER_FLAG_KEY_FRAME : 0, size, 0, null);
        return true;
    }
}
