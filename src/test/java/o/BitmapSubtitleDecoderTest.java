package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;

import java.util.List;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media group's bitmap subtitle decoder (o.changeCursor) on ExoPlayer 2.19.1's SimpleSubtitleDecoder. */
@RunWith(RobolectricTestRunner.class)
public class BitmapSubtitleDecoderTest {
    // Palette: entry 1 is grey (Y 128, Cr 128, Cb 128), opaque.
    private static final String PALETTE = "14" + "0007" + "0000" + "01808080ff";
    // Frame 1920x1080, the picture at 480, 540.
    private static final String HEADER = "16" + "0013" + "07800438" + "0000000000000000000000" + "01e0021c";
    private static final String END = "80" + "0000";

    /**
     * Palette, picture (2x2, one palette byte a pixel), frame header and end packet make one bitmap cue placed as a
     * fraction of the frame; a picture whose data falls short of its declared length makes none.
     */
    @Test
    public void packetsMakeOneBitmapCueOnlyWhenThePictureIsComplete() throws Exception {
        String picture = "15" + "000f" + "000000" + "80" + "000008" + "0002" + "0002" + "01010101";
        Subtitle subtitle = decode(PALETTE + picture + HEADER + END);
        List<Cue> cues = subtitle.getCues(5_000_000);
        assertEquals(1, cues.size());
        Cue cue = cues.get(0);
        Bitmap bitmap = cue.bitmap;
        assertEquals(2, bitmap.getWidth());
        assertEquals(2, bitmap.getHeight());
        assertEquals(0xff808080, bitmap.getPixel(1, 1));
        assertEquals(0.25f, cue.position, 0f);
        assertEquals(0.5f, cue.line, 0f);
        assertEquals(2f / 1920, cue.size, 0f);
        assertEquals(2f / 1080, cue.bitmapHeight, 0f);

        String shortPicture = picture.replace("80000008", "80000009");
        assertTrue(decode(PALETTE + shortPicture + HEADER + END).getCues(0).isEmpty());
    }

    private static Subtitle decode(String hex) throws Exception {
        byte[] data = Hex.decode(hex);
        return new changeCursor().decode(data, data.length, false);
    }
}
