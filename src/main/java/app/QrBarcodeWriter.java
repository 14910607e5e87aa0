/*
 * Turns text into a QR code bit matrix. encode checks the contents, format and size, and takes the
 * error-correction level and margin from optional hints. It then passes the encoded symbol to
 * render, which scales it by a whole number and centres it.
 */
package app;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

public final class QrBarcodeWriter implements o.BarcodeEncoder {
    @Override
    public BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        if (str.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(barcodeFormat)));
        } else if (i < 0 || i2 < 0) {
            StringBuilder stringBuilder = new StringBuilder("Requested dimensions are too small: ");
            stringBuilder.append(i);
            stringBuilder.append('x');
            stringBuilder.append(i2);
            throw new IllegalArgumentException(stringBuilder.toString());
        } else {
            // The defaults are a quiet zone of four modules and the lowest error-correction level.
            int i3 = 4;
            ErrorCorrectionLevel level = ErrorCorrectionLevel.L;
            if (map != null) {
                if (map.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                    // Hint values are read through toString, so both the enum and its name work.
                    // An unknown name makes valueOf throw.
                    level = ErrorCorrectionLevel.valueOf(map.get(EncodeHintType.ERROR_CORRECTION).toString());
                }
                if (map.containsKey(EncodeHintType.MARGIN)) {
                    i3 = Integer.parseInt(map.get(EncodeHintType.MARGIN).toString());
                }
            }
            return render(Encoder.encode(str, level, map), i, i2, i3);
        }
    }

    // Scales the module grid into the output size, centred, with the quiet zone on every side.
    private static BitMatrix render(QRCode symbol, int width, int height, int quietZone) {
        ByteMatrix input = symbol.getMatrix();
        if (input == null) {
            throw new IllegalStateException();
        }
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        int padding = quietZone << 1;
        int qrWidth = inputWidth + padding;
        int qrHeight = padding + inputHeight;
        // The output is never smaller than the symbol plus its quiet zone.
        int outputWidth = Math.max(width, qrWidth);
        int outputHeight = Math.max(height, qrHeight);
        // Largest whole scale that fits in both directions. For example, a 21-module symbol with
        // margin 4 in 200x200 gives 200/29 = 6.
        int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
        // Centres the bare symbol, not the padded one: (200 - 21*6)/2 = 37, so leftover space
        // joins the quiet zone.
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int outputY = (outputHeight - inputHeight * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        int inputY = 0;
        while (inputY < inputHeight) {
            int outputX = leftPadding;
            int inputX = 0;
            while (inputX < inputWidth) {
                // Only dark modules are drawn, as squares of side multiple. Light modules stay
                // unset.
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
                inputX++;
                outputX += multiple;
            }
            inputY++;
            outputY += multiple;
        }
        return output;
    }
}
