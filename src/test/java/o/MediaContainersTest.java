package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import java.util.UUID;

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
}
