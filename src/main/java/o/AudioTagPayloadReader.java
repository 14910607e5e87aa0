package o;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.audio.AacUtil;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads the body of an FLV audio tag (type 8) into its track: an AAC sequence header gives the track's format, each raw
 * AAC frame after it one sample.
 */
final class AudioTagPayloadReader {
    /** Sound format 10 (the top four bits of the tag's first byte): AAC. */
    private static final int SOUND_FORMAT_AAC = 10;
    private final TrackOutput output;
    private boolean hasFormat;

    AudioTagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    /** Returns whether the tag held a sample. */
    boolean consume(ParsableByteArray data, long timeUs) throws ParserException {
        // Rate, size and channel bits follow the format; for AAC the sequence header gives them.
        int soundFormat = data.readUnsignedByte() >> 4;
        if (soundFormat != SOUND_FORMAT_AAC) {
            throw ParserException.createForUnsupportedContainerFeature("Audio format not supported: " + soundFormat);
        }
        int packetType = data.readUnsignedByte();
        if (packetType == 0) {
            // AudioSpecificConfig
            byte[] config = new byte[data.bytesLeft()];
            data.readBytes(config, 0, config.length);
            AacUtil.Config aac = AacUtil.parseAudioSpecificConfig(config);
            output.format(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setCodecs(aac.codecs)
                    .setChannelCount(aac.channelCount).setSampleRate(aac.sampleRateHz)
                    .setInitializationData(Collections.singletonList(config)).build());
            hasFormat = true;
            return false;
        }
        if (packetType != 1 || !hasFormat) {
            return false;
        }
        int size = data.bytesLeft();
        output.sampleData(data, size);
        output.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, size, 0, null);
        return true;
    }
}
