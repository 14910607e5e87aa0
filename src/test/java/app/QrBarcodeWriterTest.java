package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.util.Map;
import org.junit.Test;

/** The QR writer draws the symbol ZXing's reference writer draws, and refuses what it can't encode. */
public class QrBarcodeWriterTest {

    @Test
    public void drawsTheReferenceSymbolAndRefusesEmptyTextOrOtherFormats() throws Exception {
        o.BarcodeEncoder writer = new QrBarcodeWriter();
        Map<EncodeHintType, ?> hints = Map.of(EncodeHintType.ERROR_CORRECTION, "M", EncodeHintType.MARGIN, 2);
        BitMatrix drawn = writer.encode("HELLO WORLD", BarcodeFormat.QR_CODE, 100, 100, hints);
        assertEquals(new QRCodeWriter().encode("HELLO WORLD", BarcodeFormat.QR_CODE, 100, 100, hints), drawn);
        // Version 1 is 21 modules; with a margin of 2 it is 25 wide, drawn 4 pixels a module, centred in 100.
        assertEquals(true, drawn.get(8, 8));
        assertEquals(false, drawn.get(7, 7));

        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.QR_CODE, 100, 100, null));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("HELLO", BarcodeFormat.EAN_13, 100, 100, null));
    }
}
