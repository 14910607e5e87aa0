package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.Id3Reader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The MPEG transport stream readers of the media group, on ExoPlayer 2.19.1's extractor types. */
@RunWith(RobolectricTestRunner.class)
public class TransportStreamReadersTest {
    /** ISO/IEC 13818-1 program association section (program 1 on PID 0x1000), CRC-32 last. */
    private static final String PAT = "00b00d0001c100000001f000" + "2ab104b2";

    /**
     * The section reader hands a section whose CRC holds, without the CRC, to the passthrough payload reader, which
     * writes it as one sample at the adjuster's time; a section with a broken CRC is dropped.
     */
    @Test
    public void sectionReachesItsPayloadReaderOnlyWithAValidCrc() throws Exception {
        TimestampAdjuster adjuster = new TimestampAdjuster(0);
        Recorder output = new Recorder();
        BlockDecoder reader = new BlockDecoder(new PassthroughSectionPayloadReader("application/x-scte35"));
        reader.init(adjuster, output, new TsPayloadReader.TrackIdGenerator(0, 0x1ff, 1));
        adjuster.adjustTsTimestamp(90_000);
        adjuster.adjustTsTimestamp(180_000);

        byte[] broken = Hex.decode("00" + PAT);
        broken[5] ^= 1;
        reader.consume(new ParsableByteArray(broken), TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR);
        assertTrue(output.samples.isEmpty());

        reader.consume(new ParsableByteArray(Hex.decode("00" + PAT)), TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR);
        assertEquals(1, output.samples.size());
        assertArrayEquals(Hex.decode(PAT.substring(0, 24)), output.samples.get(0));
        assertEquals(1_000_000L, (long) output.times.get(0));
        assertEquals("application/x-scte35", output.format.sampleMimeType);
        assertEquals(-1_000_000L, output.format.subsampleOffsetUs);
    }

    /**
     * The duration reader seeks to the tail and then to the head of the stream (windows of six packets: a packet start
     * at the tail is where five sync bytes line up) and takes the difference of the PCRs it finds there for the PID; a
     * PID that carries no PCR gives no duration.
     */
    @Test
    public void durationComesFromTheFirstAndLastPcrOfThePid() throws Exception {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        ts.write(packet(0x100, 90_000L));
        for (int i = 0; i < 10; i++) {
            ts.write(packet(0x100, -1));
        }
        ts.write(packet(0x100, 270_000L));
        byte[] stream = ts.toByteArray();

        SyncFrameSeeker seeker = readDuration(stream, 0x100);
        assertEquals(2_000_000L, seeker.getDurationUs());

        SyncFrameSeeker other = readDuration(stream, 0x101);
        assertTrue(other.isEndOfStream());
        assertEquals(C.TIME_UNSET, other.getDurationUs());
    }

    /**
     * The PES reader reads a packet's header and PTS and hands its payload to the elementary stream reader (ExoPlayer's
     * ID3 reader), which writes the tag as one sample at the PTS; a packet without the start code is skipped.
     */
    @Test
    public void pesPacketReachesTheStreamReaderAtItsPts() throws Exception {
        // Start code, stream id, length 28, data alignment, PTS only (180000, 2 s at 90 kHz), then a 20-byte ID3 tag.
        String id3 = "4944330400000000000a" + "00000000000000000000";
        String pes = "000001bd001c" + "848005" + "21000b7e41" + id3;
        TimestampAdjuster adjuster = new TimestampAdjuster(0);
        adjuster.adjustTsTimestamp(90_000);
        Recorder output = new Recorder();
        PesReader reader = new PesReader(new Id3Reader());
        reader.init(adjuster, output, new TsPayloadReader.TrackIdGenerator(0, 0x100, 1));

        reader.consume(new ParsableByteArray(Hex.decode("000002" + pes.substring(6))), TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR);
        assertTrue(output.samples.isEmpty());

        reader.consume(new ParsableByteArray(Hex.decode(pes)), TsPayloadReader.FLAG_PAYLOAD_UNIT_START_INDICATOR);
        assertEquals(1, output.samples.size());
        assertArrayEquals(Hex.decode(id3), output.samples.get(0));
        assertEquals(1_000_000L, (long) output.times.get(0));
    }

    /** The Matroska sniff finds the EBML header and checks that its children end at its size. */
    @Test
    public void ebmlHeaderIsRecognisedOnlyWhenItsChildrenFitItsSize() throws Exception {
        // EBML header, size 11: DocType (0x4282), size 8, "matroska"; then the first bytes of a segment.
        String header = "1a45dfa3" + "8b" + "4282" + "88" + Hex.toHexString("matroska".getBytes("US-ASCII"));
        assertTrue(new EbmlElementReader().read(inputAt(Hex.decode(header + "18538067"), 0)));
        assertFalse(new EbmlElementReader().read(inputAt(Hex.decode(header.replace("8b4282", "8a4282") + "18538067"), 0)));
        assertFalse(new EbmlElementReader().read(inputAt(new byte[2048], 0)));
    }

    /**
     * The H.265 reader takes the format from the VPS, SPS (Main profile, 320x240) and PPS and cuts the stream into access
     * units at each first slice (first_slice_segment_in_pic_flag) after them: the IDR picture's unit, with the
     * parameter sets, is a key frame at its packet's time, the next picture's unit ends where the access unit delimiter
     * starts.
     */
    @Test
    public void h265StreamIsCutIntoAccessUnitsAfterItsFormat() throws Exception {
        String vps = "00000140010c01ffff";
        String sps = "000001" + "4201010160000003000003000003000003005da00a080f16597924dad0";
        String pps = "0000014401c172";
        String idr = "0000012601af0102";
        String trail = "0000010201d00304";
        Recorder output = new Recorder();
        H265Reader reader = new H265Reader(new CaptionSeiReader(Collections.emptyList()));
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 0x100, 1));

        reader.packetStarted(1_000, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
        reader.consume(new ParsableByteArray(Hex.decode(vps + sps + pps + idr)));
        reader.packetStarted(41_000, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
        reader.consume(new ParsableByteArray(Hex.decode(trail + "000001460150")));

        assertEquals("video/hevc", output.format.sampleMimeType);
        assertEquals(320, output.format.width);
        assertEquals(240, output.format.height);
        assertArrayEquals(Hex.decode(vps + sps + pps), output.format.initializationData.get(0));
        assertEquals(2, output.samples.size());
        assertArrayEquals(Hex.decode(vps + sps + pps + idr), output.samples.get(0));
        assertEquals(List.of(1_000L, 41_000L), output.times);
        assertEquals(List.of(C.BUFFER_FLAG_KEY_FRAME, 0), output.flags);
        assertArrayEquals(Hex.decode(trail), output.samples.get(1));
    }

    private static SyncFrameSeeker readDuration(byte[] stream, int pid) throws IOException {
        SyncFrameSeeker seeker = new SyncFrameSeeker(6 * 188);
        PositionHolder seekTo = new PositionHolder();
        long position = 0;
        while (!seeker.isEndOfStream()) {
            if (seeker.read(inputAt(stream, position), seekTo, pid) == 1) {
                position = seekTo.position;
            }
        }
        return seeker;
    }

    /** A 188-byte packet of the PID: with a PCR base, an adaptation field that carries it; else an empty payload. */
    private static byte[] packet(int pid, long pcrBase) {
        byte[] packet = new byte[188];
        packet[0] = 0x47;
        packet[1] = (byte) (pid >> 8);
        packet[2] = (byte) pid;
        if (pcrBase < 0) {
            packet[3] = 0x10;
            return packet;
        }
        packet[3] = 0x20;
        packet[4] = (byte) 183;
        packet[5] = 0x10;
        long pcr = pcrBase << 15 | 0x7e00;
        for (int i = 0; i < 6; i++) {
            packet[6 + i] = (byte) (pcr >> (40 - 8 * i));
        }
        for (int i = 12; i < 188; i++) {
            packet[i] = (byte) 0xff;
        }
        return packet;
    }

    static ExtractorInput inputAt(byte[] data, long position) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec.Builder().setUri(Uri.EMPTY).setPosition(position).build());
        return new DefaultExtractorInput(source, position, data.length);
    }

    /** The formats and samples of an extractor's tracks (in the order written) and its seek map. */
    static final class Recorder implements ExtractorOutput, TrackOutput {
        Format format;
        final List<Format> formats = new ArrayList<>();
        SeekMap seekMap;
        final List<byte[]> samples = new ArrayList<>();
        final List<Long> times = new ArrayList<>();
        final List<Integer> flags = new ArrayList<>();
        private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

        @Override
        public TrackOutput track(int id, int type) {
            return this;
        }

        @Override
        public void endTracks() {
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }

        @Override
        public void format(Format format) {
            this.format = format;
            formats.add(format);
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            byte[] bytes = new byte[length];
            data.readBytes(bytes, 0, length);
            pending.write(bytes, 0, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // The sample is the size bytes that end offset bytes before the last one written.
            byte[] written = pending.toByteArray();
            samples.add(Arrays.copyOfRange(written, written.length - offset - size, written.length - offset));
            times.add(timeUs);
            this.flags.add(flags);
            pending.reset();
            pending.write(written, written.length - offset, offset);
        }
    }
}
