package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import o.TransportStreamReadersTest.Recorder;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaContainersTest {
    private static final UUID WIDEVINE = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");

    /**
     * ISO/IEC 23001-7, 8.1: a version 1 'pssh' box (size, type, version and flags, system id, key ids, data), built
     * and read back; another system's id gets no data.
     */
    @Test
    public void psshBoxFollowsTheCommonEncryptionLayout() {
        byte[] box = PsshAtomUtil.buildPsshAtom(WIDEVINE, new UUID[] {UUID.fromString("00112233-4455-6677-8899-aabbccddeeff")},
                new byte[] {1, 2});
        assertArrayEquals(Hex.decode("00000036" + "70737368" + "01000000" + "edef8ba979d64acea3c827dcd51d21ed"
                + "00000001" + "00112233445566778899aabbccddeeff" + "00000002" + "0102"), box);
        assertEquals(WIDEVINE, PsshAtomUtil.parseUuid(box));
        assertEquals(1, PsshAtomUtil.parseVersion(box));
        assertArrayEquals(new byte[] {1, 2}, PsshAtomUtil.parseSchemeSpecificData(box, WIDEVINE));
        assertNull(PsshAtomUtil.parseSchemeSpecificData(box, UUID.randomUUID()));
        box[3]++;
        assertNull(PsshAtomUtil.parseUuid(box));
    }

    /** A chunk index seeks to the chunk that holds a time, with the next chunk as the second point. */
    @Test
    public void chunkIndexGivesTheSeekPointsAroundATime() {
        ChunkIndex index = new ChunkIndex(new int[] {100, 200, 300}, new long[] {0, 100, 300}, new long[] {1_000, 1_000, 1_000},
                new long[] {0, 1_000, 2_000});
        assertEquals(3_000, index.getDurationUs());
        assertEquals(new SeekMap.SeekPoints(new SeekPoint(1_000, 100), new SeekPoint(2_000, 300)), index.getSeekPoints(1_500));
        assertEquals(new SeekMap.SeekPoints(new SeekPoint(1_000, 100)), index.getSeekPoints(1_000));
        assertEquals(new SeekMap.SeekPoints(new SeekPoint(2_000, 300)), index.getSeekPoints(2_500));
    }

    /**
     * An FLV stream (header, onMetaData script tag, AAC and AVC sequence headers, one AAC frame and one AVC picture): the
     * extractor announces both tracks, takes the duration and key frame index of the script tag as its seek map, each
     * sequence header as its track's format, and writes the frame and the picture (its unit behind a start code) at
     * their times (the picture's with its composition offset); a stream of another container fails the sniff.
     */
    @Test
    public void flvTagsReachTheirTracks() throws Exception {
        String metadata = "02000a" + hex("onMetaData") + "0800000002" + "0008" + hex("duration") + "004000000000000000"
                + "0009" + hex("keyframes") + "03" + "000d" + hex("filepositions") + "0a00000001" + "00402a000000000000"
                + "0005" + hex("times") + "0a00000001" + "000000000000000000" + "000009" + "000009";
        String avcConfig = "0142c01effe1" + "0008" + "6742c01eda0507e4" + "01" + "0004" + "68ce3880";
        ByteArrayOutputStream flv = new ByteArrayOutputStream();
        flv.write(Hex.decode("464c560105000000090000000" + "0"));
        flv.write(tag(18, 0, metadata));
        flv.write(tag(8, 0, "af00" + "1210"));
        flv.write(tag(9, 0, "1700000000" + avcConfig));
        flv.write(tag(8, 23, "af01" + "aabbcc"));
        flv.write(tag(9, 40, "170100000a" + "00000005" + "6588840010"));
        byte[] stream = flv.toByteArray();

        Extractor extractor = FlvStreamExtractor.FACTORY.createExtractors()[0];
        assertTrue(extractor.sniff(TransportStreamReadersTest.inputAt(stream, 0)));
        Recorder output = new Recorder();
        extractor.init(output);
        ExtractorInput input = TransportStreamReadersTest.inputAt(stream, 0);
        while (extractor.read(input, new PositionHolder()) != Extractor.RESULT_END_OF_INPUT) {
        }

        assertEquals(2_000_000L, output.seekMap.getDurationUs());
        assertEquals(new SeekMap.SeekPoints(new SeekPoint(0, 13)), output.seekMap.getSeekPoints(1_000_000));
        assertEquals(2, output.formats.size());
        assertEquals("audio/mp4a-latm", output.formats.get(0).sampleMimeType);
        assertEquals(44_100, output.formats.get(0).sampleRate);
        assertEquals(2, output.formats.get(0).channelCount);
        assertEquals("video/avc", output.formats.get(1).sampleMimeType);
        assertEquals(320, output.formats.get(1).width);
        assertEquals(240, output.formats.get(1).height);
        assertArrayEquals(Hex.decode("aabbcc"), output.samples.get(0));
        assertArrayEquals(Hex.decode("00000001" + "6588840010"), output.samples.get(1));
        assertEquals(23_000L, (long) output.times.get(0));
        assertEquals(50_000L, (long) output.times.get(1));

        assertFalse(new FlvStreamExtractor().sniff(TransportStreamReadersTest.inputAt(Hex.decode("1a45dfa3" + "0000000000000000"), 0)));
    }

    /**
     * A motion photo (JPEG with Exif, then XMP naming a 56-byte MP4 video at its end): the reader writes the image track
     * with the photo's and the video's byte ranges and hands the video to the MP4 extractor from its offset (its seek map
     * reaches the output, positions shifted by the offset); where the offset holds no MP4, the image track alone is
     * written, unseekable.
     */
    @Test
    public void motionPhotoHandsItsVideoToTheMp4Extractor() throws Exception {
        String mp4 = "00000014" + hex("ftypisom") + "00000000" + hex("isom") + "00000024" + hex("moov") + "0000001c"
                + hex("mvhd") + "00000000" + "00000000" + "00000000" + "000003e8" + "00000000";
        byte[] photo = motionPhoto(mp4);
        Recorder output = extract(photo);
        MotionPhotoMetadata expected = new MotionPhotoMetadata(0, photo.length - 56, 500_000, photo.length - 56, 56);
        assertEquals(expected, output.formats.get(0).metadata.get(0));
        assertEquals("image/jpeg", output.formats.get(0).containerMimeType);
        assertTrue(output.seekMap.isSeekable());
        assertEquals(photo.length - 56, output.seekMap.getSeekPoints(0).first.position);

        Recorder imageOnly = extract(motionPhoto("ff".repeat(56)));
        assertEquals(1, imageOnly.formats.size());
        assertEquals(0, imageOnly.formats.get(0).metadata.length());
        assertFalse(imageOnly.seekMap.isSeekable());
        assertEquals(C.TIME_UNSET, imageOnly.seekMap.getDurationUs());
    }

    /** Start of image, Exif, XMP (a container of the photo and a video of the given bytes' length), a scan, the video. */
    private static byte[] motionPhoto(String video) {
        String xmp = "<x:xmpmeta><rdf:RDF><rdf:Description GCamera:MotionPhoto=\"1\" GCamera:MotionPhotoPresentationTimestampUs=\"500000\">"
                + "<Container:Directory><rdf:Seq><rdf:li><Container:Item Item:Mime=\"image/jpeg\" Item:Length=\"0\"/></rdf:li>"
                + "<rdf:li><Container:Item Item:Mime=\"video/mp4\" Item:Length=\"" + video.length() / 2 + "\"/></rdf:li>"
                + "</rdf:Seq></Container:Directory></rdf:Description></rdf:RDF></x:xmpmeta>";
        String app1 = hex("http://ns.adobe.com/xap/1.0/") + "00" + hex(xmp) + "00";
        return Hex.decode("ffd8" + "ffe1000845786966" + "0000" + "ffe1" + String.format("%04x", 2 + app1.length() / 2) + app1
                + "ffda" + "0102" + "ffd9" + video);
    }

    private static Recorder extract(byte[] file) throws Exception {
        MotionPhotoReader reader = new MotionPhotoReader();
        assertTrue(reader.sniff(TransportStreamReadersTest.inputAt(file, 0)));
        Recorder output = new Recorder();
        reader.init(output);
        PositionHolder seekTo = new PositionHolder();
        ExtractorInput input = TransportStreamReadersTest.inputAt(file, 0);
        for (int result = 0; result != Extractor.RESULT_END_OF_INPUT; result = reader.read(input, seekTo)) {
            if (result == Extractor.RESULT_SEEK) {
                input = TransportStreamReadersTest.inputAt(file, seekTo.position);
            }
        }
        return output;
    }

    private static String hex(String text) {
        return Hex.toHexString(text.getBytes(java.nio.charset.StandardCharsets.US_ASCII));
    }

    /** A tag (type, body size, time in ms, stream id 0, body) and the size of the tag that follows it. */
    private static byte[] tag(int type, int timeMs, String body) {
        int size = body.length() / 2;
        return Hex.decode(String.format("%02x%06x%06x00000000", type, size, timeMs) + body + String.format("%08x", 11 + size));
    }
}
